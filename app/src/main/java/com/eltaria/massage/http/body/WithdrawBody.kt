/*
 * Groups account, amount, smscode and an integer method, all nullable, in one BaseBean.
 */
package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

data class WithdrawBody 
    (
    var account: String?,
    var amount: String?,
    var smscode: String?,
    var method: Int?
): BaseBean()
