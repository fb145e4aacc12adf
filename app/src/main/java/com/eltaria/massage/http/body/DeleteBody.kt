package com.eltaria.massage.http.body

import com.eltaria.mylibrary.base.BaseBean

/**
 * @property id id
 * @constructor
 */
data class DeleteBody(
    var id: String?
) : BaseBean()
