package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * @property phone 手机号
 * @property smscode 验证码
 * @property password 密码
 * @constructor 注册
 */
data class RegisterBody(
    
    var smscode: String?,
    var password: String?,
    var phone: String?
): BaseBean()
