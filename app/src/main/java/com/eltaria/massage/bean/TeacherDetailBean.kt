/*
 * Holds a teacher's detailed profile as a BaseBean data class, adding audit result, height,
 * weight, birthday and string lists of certificates, images, interests and service names.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

import java.util.ArrayList

/**
 * Only address, followStatis and orderStatis accept null; every other property, lists included,
 * must be non-null.
 */
data class TeacherDetailBean(
     var address:AddressBean?,
     var id:String,
     var auditResult:String ,
     var nickname:String,
     var phone:String,
     var photo:String,
    var height:String ,
     var weight:String,
     var auditState:Int ,
     var birthday:Long ,
     var certificate:ArrayList<String> ,
     var images: ArrayList<String> ,
     var interest:ArrayList<String> ,
     var serviceName:ArrayList<String>,
     var followStatis:Follow?,
     var orderStatis: Order?,
     var gender:Int,
     var serviceState:Int,
    var  credentialsCert:Boolean,
    var photoCert:Boolean,
    var realnameCert:Boolean
): BaseBean() {



}
