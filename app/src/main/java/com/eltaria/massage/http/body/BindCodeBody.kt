package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * @property appid 公众号
 * @property code 信息
 * @property openid openid
 * @property token token
 * @property provider 客户提供商
 * @constructor
 */
data class BindCodeBody(
    var appid: String,
    var code: String,
    var openid: String?,
    var token: String?,
    var provider: Int
) : BaseBean()
