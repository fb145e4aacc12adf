/*
 * Holds a total count together with a data payload of type T.
 */
package com.eltaria.massage.http

import com.eltaria.mylibrary.base.BaseBean

data class PageBase<T>(var total: Int, var data: T) : BaseBean()
