/*
 * Groups non-null follow, order and score beans into one home page summary.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class HomePageBean(var follow: Follow, var order: Order, var score: Score) : BaseBean()
