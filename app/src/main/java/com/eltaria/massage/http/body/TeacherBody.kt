/*
 * Gathers a teacher's profile fields, including address, photo, certificate and image lists, and
 * an integer gender, into one BaseBean.
 */
package com.eltaria.massage.http.body

import com.eltaria.massage.bean.AddressBean
import com.eltaria.mylibrary.base.BaseBean

/**
 * Only address, phone and interest may be null; every other field must be supplied.
 */
data class TeacherBody(
    var address: AddressBean?,
    var id :String,
    var nickName :String,
    var phone :String?,
    var photo :String,
    var height :String,
    var weight :String,
    var birthday :String,
    var certificate :ArrayList<String>,
    var images :ArrayList<String>,
    var interest :ArrayList<String>?,
    var gender :Int
):BaseBean()
