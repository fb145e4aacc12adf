package com.eltaria.massage.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialer with the number filled in.
 */
fun Context.call(phone: String?) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}

@JvmName("callOf")
fun call(context: Context, phone: String?) = context.call(phone)
