/*
 * Mutable data holder for one service type: title, description and icon.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class ServiceTypeBean(
    var id: String,
    var description: String,
    var icon: String,
    var title: String
) : BaseBean()
