/*
 * Mutable data holder for a service's full detail: category, item, text fields and images.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

import java.util.ArrayList

/**
 * Only id is nullable; images is a mutable java.util.ArrayList.
 */
data class ServiceDetailBean(
        var id: String?,
        var categoryId: String,
        var categoryName: String,
        var image: String,
        var intro: String,
        var itemId: String,
        var itemName: String,
        var notice: String,
        var part: String,
        var prompt: String,
        var images: ArrayList<String>,
        var name: String,
        var price: String,
        var time: String
) : BaseBean()
