package com.eltaria.massage.http

import android.util.Log

import io.reactivex.functions.Consumer

abstract class ErrorConsumer : Consumer<Throwable> {
    /**
     * An ApiExcepction passes its server status and message through. Any other failure, such as
     * network or parsing, is reported as status 520 with its own message, or "" when it has none.
     */
    override fun accept(t: Throwable) {
        if (t is ApiExcepction) {
            onError(t.status, t.msg)
        } else {
            Log.d("okhttp.OkHttpClient:520", t.message ?: "")
            onError(520, t.message ?: "")
        }
    }

    abstract fun onError(status: Int, msg: String)
}
