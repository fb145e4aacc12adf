package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * @property token String
 * @property hasPassword Boolean
 * @constructor
 * 绑定手机号登录成功信息
 */
data class BindResult(
    var token: String,
    var hasPassword: Boolean
) : BaseBean()
