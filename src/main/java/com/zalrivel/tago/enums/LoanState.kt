/*
 * Loan states keyed by short string codes, each with a description.
 */
package com.zalrivel.tago.enums

enum class LoanState(val type: String, val des: String) {
    NORMAL("NM", "正常"), OVERDUE("OL", "逾期"), END("END", "结清")
}
