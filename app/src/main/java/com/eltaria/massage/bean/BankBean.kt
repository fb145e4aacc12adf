/*
 * Bank card details: id and the nested address are nullable, and the other fields are required.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class BankBean(
        var branch:String,
        var card:String,
        var holder:String,
        var identity:String,
        var name:String,
        var id:String?,
        var address: AddressBean?

):BaseBean()
