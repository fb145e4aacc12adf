/*
 * Holds a new password together with its repeated entry as one BaseBean value.
 */
package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

data class SetPassBody(
    var password :String,
    var repassword :String,
):BaseBean()
