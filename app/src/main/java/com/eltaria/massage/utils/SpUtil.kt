package com.eltaria.massage.utils

import android.content.Context
import android.content.SharedPreferences

import com.eltaria.massage.base.User

/**
 * State kept across starts in the app's SharedPreferences: the login token, whether logged in,
 * the logged-in phone and whether the privacy agreement was accepted. User.applicationContext
 * must be set first (the Application does it).
 */
private const val SP_NAME = "massage"
private const val KEY_TOKEN = "token"
private const val KEY_LOGIN = "login"
private const val KEY_PHONE = "phone"
private const val KEY_READ_SERVICE = "read_service"

private fun sp(): SharedPreferences =
    User.applicationContext!!.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

fun saveToken(token: String) {
    sp().edit().putString(KEY_TOKEN, token).apply()
}

fun getToken(): String = sp().getString(KEY_TOKEN, "") ?: ""

fun saveLogin(login: Boolean) {
    sp().edit().putBoolean(KEY_LOGIN, login).apply()
}

fun isLogin(): Boolean = sp().getBoolean(KEY_LOGIN, false)

fun savePhone(phone: String) {
    sp().edit().putString(KEY_PHONE, phone).apply()
}

fun getPhone(): String = sp().getString(KEY_PHONE, "") ?: ""

/**
 * The stored phone, null when none was saved.
 */
val phone: String?
    @JvmName("phoneOrNull") get() = sp().getString(KEY_PHONE, null)

/**
 * Stores whether the privacy agreement was accepted.
 */
fun readService(read: Boolean) {
    sp().edit().putBoolean(KEY_READ_SERVICE, read).apply()
}

fun isReadService(): Boolean = sp().getBoolean(KEY_READ_SERVICE, false)
