/*
 * Holds a count and a perfect value, both kept as strings.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class Score(
        var count: String,
        var perfect: String
) : BaseBean()
