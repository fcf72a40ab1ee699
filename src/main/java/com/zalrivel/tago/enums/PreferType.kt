/*
 * Entries coded 0 to 5, each with a description, plus a lookup by code.
 */
package com.zalrivel.tago.enums

enum class PreferType(val type: Int, val desc: String) {
    NO_PREFER(0, "无优惠"), CUT_PREFER(1, "砍价活动优惠"), GROUP_PREFER(2, "拼团活动优惠"),
    COUPON_PREFER(3, "优惠券优惠"), INTEREST_FREE(4, "免息活动优惠"), WHITE_INTERNAL(5, "内部员工优惠");

    companion object {
        /**
         * Any unmatched code, such as 9 or a negative value, returns NO_PREFER, the same result as
         * code 0.
         */
        fun fromType(type: Int): PreferType {
            for (value in PreferType.values()) {
                if (value.type == type) {
                    return value
                }
            }
            return PreferType.NO_PREFER
        }
    }
}
