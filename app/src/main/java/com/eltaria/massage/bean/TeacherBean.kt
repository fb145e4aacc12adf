/*
 * Holds a teacher's summary as a BaseBean data class: identity, contact, certification flags,
 * integer states, and nullable address, follow and order records.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class TeacherBean(
    var id:String,
    var nickname:String,
    var phone:String,
    var photo:String,
    var photoCert:Boolean,
    var realnameCert:Boolean,
    var serviceState: Int,  //服务状态
    var auditState: Int,    //审核状态
    var gender:Int,         //性別
    var credentialsCert:Boolean,    //資格證
    var address :AddressBean?,
    var followStatis:Follow?,
    var orderStatis: Order?
): BaseBean() {
}
