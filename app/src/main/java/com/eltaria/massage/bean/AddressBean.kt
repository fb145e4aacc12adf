/*
 * Postal address with coordinates; every field is nullable, and latitude and longitude stay
 * strings.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class AddressBean(
        var address: String?,
        var city: String?,
        var district: String?,
        var province: String?,
        var latitude: String?, // 纬度
        var longitude: String? // 经度
):BaseBean()
