/*
 * Gives every UMAuthListener callback a default body, so implementers override only what they
 * need. Completed logins are logged, cancel and error show toasts, and start does nothing.
 */
package com.eltaria.massage.interface_

import android.util.Log

import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.eltaria.mylibrary.utlis.ToastUtil

interface UMListener: UMAuthListener {
    override fun onComplete(p0: SHARE_MEDIA?, p1: Int, p2: MutableMap<String, String>?) {
        // A null result map logs nothing; otherwise each key/value pair is logged.
        if (p2 != null) {
            for (key in p2.keys) {
                Log.d("UMListener>","key:$key value:${p2[key]}")
            }
        }
    }

    override fun onCancel(p0: SHARE_MEDIA?, p1: Int) {
        ToastUtil.showToast("授权取消了")
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Int, p2: Throwable?) {
        ToastUtil.showToast(p2.toString())
    }

    override fun onStart(p0: SHARE_MEDIA?) {

    }
}
