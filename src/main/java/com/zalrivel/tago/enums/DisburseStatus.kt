/*
 * Disbursement statuses keyed by string codes, each with a display description.
 */
package com.zalrivel.tago.enums

enum class DisburseStatus(val type: String, val des: String) {
    PUSHING("Pushing", "审核放款中"), PUSHFAIL("PushFail", "审核放款失败"), REPAYING("Repaying", "还款中"),
    PAYED("Payed", "已结清")
}
