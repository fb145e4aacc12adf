/*
 * Two optional money totals, unsettled and withdrawn, both kept as nullable strings.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class MoneyStatisBean(var unsettlement: String?, var withdraw: String?) : BaseBean()
