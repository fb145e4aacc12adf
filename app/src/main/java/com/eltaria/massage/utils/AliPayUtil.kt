package com.eltaria.massage.utils

import android.app.Activity

import com.alipay.sdk.app.OpenAuthTask

/**
 * Starts the Alipay account authorization; the callback receives the result code and, on 9000,
 * the auth_code in its bundle.
 */
fun openAuthScheme(activity: Activity, callback: OpenAuthTask.Callback) {
    val bizParams = HashMap<String, String>()
    bizParams["url"] =
        "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init"
    OpenAuthTask(activity).execute("massagestore", OpenAuthTask.BizType.AccountAuth, bizParams, callback, true)
}
