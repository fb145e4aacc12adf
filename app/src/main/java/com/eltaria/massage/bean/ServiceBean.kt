/*
 * Mutable data holder for one service listing entry, extending BaseBean.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

/**
 * Being a data class, equality and hashCode compare all seven fields.
 */
data class ServiceBean(
        var id :String,
        var image :String,
        var name: String,
        var price: String,
        var state: Int,
        var teacherEnable :Boolean,
        var time: String
) : BaseBean()
