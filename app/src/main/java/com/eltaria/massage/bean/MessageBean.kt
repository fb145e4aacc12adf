/*
 * Message record with id, title and content strings plus a Long time value.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class MessageBean(var id: String, var content: String, var title: String, var time: Long) :
    BaseBean()
