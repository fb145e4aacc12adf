package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * @property phone String
 * @property smscode String
 * @property openid String?
 * @property provider Int
 * @constructor
 * 绑定手机号参数
 */
data class BindBody(
    var phone: String,
    var smscode: String,
    var openid: String?,
    var provider: Int
): BaseBean()
