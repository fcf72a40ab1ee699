/*
 * Maps integer codes to product types with English and local descriptions.
 */
package com.zalrivel.tago.enums

// 产品类型，借款产品：1（Cash），消费分期标识：2（Instalment）
enum class LoanType(val type: Int, val englishDesc: String, val des: String) {
    CASH(1, "Cash", "借款"), INSTALMENT(2, "Instalment", "消费");

    companion object {
        /**
         * Unknown codes fall back to CASH, so fromType(7) and fromType(1) both return CASH.
         */
        fun fromType(type: Int): LoanType {
            for (value in LoanType.values()) {
                if (type == value.type) {
                    return value
                }
            }
            return CASH
        }
    }
}
