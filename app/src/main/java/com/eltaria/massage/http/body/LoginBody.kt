package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * 登录参数
 * @property loginType String  手机号：phone ，微信：wechat
 * @property secret String
 * @property phone String
 * @constructor
 */
data class LoginBody(
    
    var loginType: String?,
    var secret: String?,
    var phone: String?
): BaseBean()
