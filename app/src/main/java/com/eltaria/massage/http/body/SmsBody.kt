/*
 * Pairs a nullable bizType string with a nullable phone number in a BaseBean.
 */
package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

data class SmsBody(
    var bizType :String?,
    var phone :String? //手机号
):BaseBean()
