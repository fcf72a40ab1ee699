/*
 * Holds one repayment plan record as a data class of amounts, terms, time strings and status
 * values. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and Serializable lets instances go through Java object serialization.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * The leading vals are read-only and non-null except feePlans, which defaults to null. The
 * trailing vars are nullable and may be set after construction. All of them sit in the primary
 * constructor, so equals, hashCode and copy cover each one.
 */
data class RepaymentPlan(
            val curOdAmt: Double = 0.0,
            val dueTime: String = "",
            val feePlans: List<FeePlan>? = null,
            val odAmt: Double = 0.0,
            val origAmt: Double = 0.0,
            val origFee: Double = 0.0,
            val origInst: Double = 0.0,
            val origPrincipal: Double = 0.0,
            val overdue: String = "",
            val paidAt: String = "",
            val repaidFee: Double = 0.0,
            val repaidInst: Double = 0.0,
            val repaidPenalty: Double = 0.0,
            val repaidPrincipal: Double = 0.0,
            val repayTerm: Int = 0,
            val resFee: Double = 0.0,
            val resInst: Double = 0.0,
            val resPrincipal: Double = 0.0,
            val status: Int = 0,
            val totalOrigAmount: Double = 0.0,
            val totalRepaidAmount: Double = 0.0,
            val totalResAmount: Double = 0.0,
            val repayOverdue: Boolean = false,

            var name: String? = "",
            var totalTerm: Int? = 0,
            var loanNo: String? = "",
            var vendor: Int? = 0,
            var currentTerm: Int? = 0,
            var bankNo: String? = "",
            var repayTime: String? = "",
            var repayAmount: Double? = 0.0,
            var debtAmount: Double? = 0.0,
            var billStatus: String? = "",
            var origAmount: Double? = 0.0
) : Serializable
