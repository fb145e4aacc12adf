/*
 * Holds one file name; unlike the other beans here, it does not extend BaseBean.
 */
package com.eltaria.massage.bean

data class QiNiuTokenFileBody(var filename:String)
