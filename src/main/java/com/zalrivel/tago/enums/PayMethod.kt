/*
 * Payment methods coded 1 to 3, each with a description, plus a lookup by code.
 */
package com.zalrivel.tago.enums

enum class PayMethod(val type: Int, val desc: String) {

    INSTALLMENT(1, "分期支付"), FULL(2, "现金支付"), COMBINATIONS(3, "组合支付 ");

    companion object {
        /**
         * Unknown codes, such as 0, fall back to FULL.
         */
        fun fromType(type: Int): PayMethod {
            for (value in values()) {
                if (value.type == type) {
                    return value
                }
            }
            return FULL
        }
    }
}
