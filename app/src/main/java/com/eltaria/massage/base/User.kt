/*
 * Process-wide mutable holder for business info and a Context, both null until set.
 */
package com.eltaria.massage.base

import android.content.Context

import com.eltaria.massage.bean.BusinessInfoBean

object User {
    var businessInfo: BusinessInfoBean? = null
    var applicationContext: Context? = null
}
