/*
 * Wraps a reply's message, numeric code and data payload of type T.
 */
package com.eltaria.massage.http

import com.eltaria.mylibrary.base.BaseBean

data class ResponsBase<T>(var message: String, var code: Int, var data: T) : BaseBean()
