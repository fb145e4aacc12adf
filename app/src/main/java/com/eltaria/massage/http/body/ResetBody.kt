package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * @property phone String
 * @property newPassword String
 * @property renewPassword String
 * @property smscode String
 * @constructor
 * 重置密码
 */
data class ResetBody(
    var phone: String?,
    var newPassword: String?,
    var renewPassword: String?,
    var smscode: String?
): BaseBean()
