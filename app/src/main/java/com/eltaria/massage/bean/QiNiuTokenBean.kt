/*
 * Groups an upload token with its resource key, filename, action and access URL.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class QiNiuTokenBean(
        var accessUrl: String,
        var action: String,
        var filename: String,
        var resourceKey: String,
        var uploadToken: String
) : BaseBean()
