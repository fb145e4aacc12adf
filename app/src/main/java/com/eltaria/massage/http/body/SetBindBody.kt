package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * @property openid openid
 * @property provider provider
 * @constructor
 */
data class SetBindBody(
    var openid: String?,
    var provider: Int
) : BaseBean()
