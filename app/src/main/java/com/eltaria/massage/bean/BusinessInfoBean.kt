/*
 * Mutable data holder for a business profile, nesting address, user settings and wallet beans
 * beside plain text fields.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean
import java.util.ArrayList

/**
 * Only phone is non-null, so callers must null-check every other field.
 */
data class BusinessInfoBean(
    var phone: String,
    var avatar: String?,
    var businessLicense: String?,
    var contactName: String?,
    var name: String?,
    var brand: String?,
    var alipayAccount: String?,
    var address: AddressBean?,
    var otherLicense: ArrayList<String>?,
    var userSet: UserSetBean?,
    var wallet: WalletBean?
) : BaseBean()
