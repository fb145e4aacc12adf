/*
 * Pairs a non-null BusinessInfoBean with a mutable, non-null list of LicenseBean entries.
 */
package com.eltaria.massage.bean

data class UserWithLicense(
    var user: BusinessInfoBean,
    var licenses: MutableList<LicenseBean>
)
