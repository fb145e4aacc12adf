package com.eltaria.massage.bean

/**
 * type is a var on a single shared constant, so reassigning it affects every use.
 */
enum class SmsCode(var type: String) {
    /**注册*/
    REGISTER("1"),
    /**登陆*/
    LOGIN("2"),
    /**修改密码*/
    MODIFYPASS("3"),
    /**修改手机号*/
    MODIFYPHONE("4"),
    /**提现*/
    WITHDRAW("5"),
    /**绑定银行*/
    BIND("6"),
;
}
