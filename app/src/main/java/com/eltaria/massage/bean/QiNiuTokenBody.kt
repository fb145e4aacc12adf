/*
 * Wraps a list of file name entries under a single data field.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

import java.util.ArrayList

data class QiNiuTokenBody(var data:ArrayList<QiNiuTokenFileBody>):BaseBean()
