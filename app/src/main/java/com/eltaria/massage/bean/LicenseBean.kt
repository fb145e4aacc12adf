/*
 * Ties one license URL to its license id and user id.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class LicenseBean(var licenseId: String, var userId: String, var licenseUrl: String) :
    BaseBean()
