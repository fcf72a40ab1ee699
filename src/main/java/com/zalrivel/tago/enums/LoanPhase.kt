/*
 * Loan phases, each with a string code, a description and an R.color resource id for display.
 */
package com.zalrivel.tago.enums

import com.zalrivel.tago.R

enum class LoanPhase(val type: String, val des: String, val colorId: Int) {
    Pushing("Pushing", "审核通过，放款中", R.color.color5), PushFail("PushFail", "放款失败", R.color.color20),
    Repaying("Repaying", "还款中", R.color.color5), Payed("Payed", "已结清", R.color.color20);

    companion object {
        /**
         * Scans the entries for an exact, case-sensitive type match and returns null when none
         * matches, so "pushing" gives null.
         */
        fun fromType(type: String): LoanPhase? {
            for (value in LoanPhase.values()) {
                if (value.type == type) {
                    return value
                }
            }
            return null
        }
    }
}
