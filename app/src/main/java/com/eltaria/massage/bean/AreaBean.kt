/*
 * Node in an area tree: pid points to a parent's id, and list holds the child areas.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

import java.util.ArrayList

data class AreaBean(
        var id:String,
        var name:String,
        var pid:String,// 上级id
        var list:ArrayList<AreaBean>
):BaseBean()
