package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * @property newPassword 新密码
 * @property renewPassword 确认新密码
 * @property oldPassword 旧密码
 * @constructor
 */
data class ChangePassBody(
    var newPassword: String?,
    var renewPassword: String?,
    var oldPassword: String?
)  : BaseBean()
