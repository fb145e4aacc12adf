/*
 * Pairs a photo's local path with its url; either may be null.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class PhotoBean(var path:String?,var url:String?) : BaseBean(){
}
