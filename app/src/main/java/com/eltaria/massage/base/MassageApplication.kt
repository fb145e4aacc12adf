package com.eltaria.massage.base

import android.app.Application

import com.facebook.drawee.backends.pipeline.Fresco
import com.eltaria.massage.room.MyDatabase
import com.eltaria.massage.utils.ImagePipelineConfigUtils
import com.eltaria.massage.utils.QiNiuUploadUtil
import com.eltaria.mylibrary.utlis.ToastUtil

/**
 * Sets up what the screens rely on before any of them starts: the context for stored state, the
 * database, Fresco (without native code), the base library's toasts and the picture upload.
 */
class MassageApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        User.applicationContext = this
        MyDatabase.init(this)
        Fresco.initialize(this, ImagePipelineConfigUtils.getDefaultImagePipelineConfig(this), null, false)
        ToastUtil.init(this)
        QiNiuUploadUtil.getInstance().initUpload(this)
    }
}
