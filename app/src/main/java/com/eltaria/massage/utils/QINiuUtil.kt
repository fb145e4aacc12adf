package com.eltaria.massage.utils

import com.eltaria.massage.interface_.UploadListener

/**
 * Uploads local files through QiNiuUploadUtil; the type comes back with each callback so the
 * caller knows which stage of its upload chain finished.
 */
object QINiuUtil {
    fun startUpload(type: Int, paths: List<String>, listener: UploadListener) {
        QiNiuUploadUtil.getInstance().startUpload(type, paths, object : QiNiuUploadUtil.onUploadListener {
            override fun onFail(msg: String?) {
                listener.onFail(msg ?: "")
            }

            override fun onSuccess(type: Int, num: Int, filePath: String) {
                listener.onSuccess(type, num, filePath)
            }

            override fun onProgress(type: Int, progress: Double) {
                listener.onProgress(type, progress)
            }
        })
    }
}
