package com.zalrivel.tago.enums

/*# 0-非现金   1-支付宝 2-支付中心支付宝 3微信*/
enum class PayChannel(val type: Int, val desc: String) {
    /**
     * Codes 0 to 3 match the comment above; 0 is non-cash.
     */
    NONE(0, "非现金"), ALIPAY(1, "支付宝"), PAY_CENTER_ALIPAY(2, "支付中心支付宝"), WECHAT_PAY(3, "微信支付")
}
