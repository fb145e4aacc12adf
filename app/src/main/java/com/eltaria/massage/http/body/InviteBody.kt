package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * @property code 验证码
 * @property phone 手机号
 * @constructor
 */
data class InviteBody(
    
    var code: String?,
    var phone: String?
): BaseBean()
