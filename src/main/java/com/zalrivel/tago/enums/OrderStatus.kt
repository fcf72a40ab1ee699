/*
 * Order statuses with integer codes, display colors, tab indexes and a lookup by code that falls
 * back to ALL, whose code is 999.
 */
package com.zalrivel.tago.enums

import android.graphics.Color

enum class OrderStatus(val type: Int, val des: String) {
    ALL(999, "全部"),
    WAIT_PAY(0, "待支付"),
    PAID(1, "已付款"),
    WAIT_SEND(2, "待发货"),
    WAIT_RECIEVE(3, "待收货"),
    DONE(4, "已完成"),
    REFUSE(5, "已拒收"),
    CANCLED(6, "已取消"),
    RETURNED(7, "已退货"),
    CHECKING(8, "待发货");

    /**
     * PAID and RETURNED reach else, so only the four pending states get the orange color.
     */
    val color: Int
        get() = when (this) {
            ALL, REFUSE, CANCLED, DONE -> Color.parseColor("#646464")
            WAIT_PAY, WAIT_SEND, CHECKING, WAIT_RECIEVE -> Color.parseColor("#ff7855")
            else -> Color.parseColor("#646464")
        }

    /**
     * Uses only its argument and ignores the receiver; CHECKING and all other unlisted states map
     * to tab 0.
     */
    fun getTabIndex(state: OrderStatus): Int {
        return when (state) {
            WAIT_PAY -> 1
            WAIT_SEND -> 2
            WAIT_RECIEVE -> 3
            else -> 0
        }
    }

    companion object {
        /**
         * Returns the first entry whose code matches, so fromType(42) returns ALL.
         */
        fun fromType(type: Int): OrderStatus {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return ALL
        }
    }
}
