/*
 * Describes one repayment term with its due time and original amounts, all required and immutable.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class RepayPlan(
        val dueTime: String,
        val origInst: Double,
        val origPrincipal: Double,
        val origTotal: Double,
        val repayTerm: Int
) : Serializable {

    /**
     * Replaces the generated toString, so the output names the class Plan.
     */
    override fun toString(): String =
            "Plan(dueTime=$dueTime, origInst=$origInst, origPrincipal=$origPrincipal, origTotal=$origTotal, repayTerm=$repayTerm)"
}
