/*
 * Serializable pairing of a current RepaymentPlan with a user id and a loan number.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class RepaymentPlanTermEntity(
        val currentPlan: RepaymentPlan,
        val userId: Int,
        val loanNo: String
): Serializable{
}
