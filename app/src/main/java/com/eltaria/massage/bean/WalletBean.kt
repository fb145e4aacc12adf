/*
 * Carries wallet amounts as nullable strings rather than numbers, plus an optional
 * MoneyStatisBean.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class WalletBean(
    var available: String?,
    var balance: String?,
    var credit: String?,
    var debit: String?,
    var frozen: String?,
    var statis: MoneyStatisBean?,
) : BaseBean()
