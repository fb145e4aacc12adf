/*
 * Wraps a single follow count, held as a String rather than a number.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class Follow(var count: String) : BaseBean()
