/*
 * Repayment statuses coded 1 to 5, each with a description.
 */
package com.zalrivel.tago.enums

enum class RepaymentStatus(val type: Int, val des: String) {
    AllPay(1, "已还清"), NotAllPay(2, "未还清"), Refund(3, "已退款"), Overdue(4, "逾期"), StandOff(5, "暂不可还");
}
