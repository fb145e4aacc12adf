/*
 * Holds one withdrawal entry; every field is non-null except bankcard, and amount stays a string.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class WithDrawBean(
    var account: String,
    var amount: String,
    var id: String,
    var memo: String,
    var method: Int,
    var createTime: Long,
    var bankcard: BankBean?
) : BaseBean()
