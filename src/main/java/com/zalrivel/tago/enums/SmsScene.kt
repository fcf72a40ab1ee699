package com.zalrivel.tago.enums

/*# 类型  1：注册  2：忘记密码   3：解绑手机  4：绑定手机  5:验证手机*/
enum class SmsScene(val type: Int, val desc: String) {
    REGISTER(1, "注册"), FORGETPSD(2, "忘记密码"), UNBINDPHONE(3, "解绑手机"), BINDPHONE(4, "绑定手机"),
    /**
     * LOGIN adds code 6, beyond the five scenes listed in the comment above.
     */
    CHECKPHONE(5, "验证手机"), LOGIN(6, "短信登录");

    companion object
}
