/*
 * Completed count is an Int, while total count and completed amount are strings.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class Order(var complete: Int, var completeAmount: String, var count: String) : BaseBean()
