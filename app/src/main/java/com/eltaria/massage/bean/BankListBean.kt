/*
 * Carries only a bank name, as a BaseBean subclass.
 */
package com.eltaria.massage.bean

import com.eltaria.mylibrary.base.BaseBean

data class BankListBean(
        var name:String
):BaseBean()
