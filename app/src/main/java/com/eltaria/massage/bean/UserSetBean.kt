/*
 * Holds a user's payout account details and chosen withdrawal method; every field is nullable and
 * mutable.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class UserSetBean(
    var account: String?,
    var accountName: String?,
    var alipayUserid: String?,
    var wechatOpenid: String?,
    var bankcardId: String?,
    var withdrawMethod: Int?
) : BaseBean()
