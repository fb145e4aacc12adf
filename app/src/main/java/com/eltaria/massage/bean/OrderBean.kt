package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

/**
 *订单实体
 */
data class OrderBean(
        var createTime: Long,
        var customerPhone: String,
        var id: String,
        var orderNo: String,
        var serviceImage: String,
        var serviceName: String,
        var servicePrice: String,
        var state: Int,
        var teacherNickName: String,
        var teacherPhone: String,
        var address: AddressBean?) : BaseBean()
