/*
 * Holds an enable flag with nullable id and serviceId strings as a BaseBean.
 */
package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

data class TeacherServiceBody(
    var enable: Boolean,
    var id: String?,
    var serviceId: String?
): BaseBean()
