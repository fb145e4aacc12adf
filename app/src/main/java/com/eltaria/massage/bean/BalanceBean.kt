/*
 * One balance record, with a Float amount, a string balance and a Long creation time.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class BalanceBean(
        var amount:Float,//	金额
        var balance:String,
        var remark:String,// 说明
        var title:String,
        var createTime:Long
):BaseBean()
