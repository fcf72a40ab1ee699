/*
 * Serializable repayment schedule for one loan, with its plan entries, totals and a flag for the
 * current repayment.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * Every field is required and read-only, so a changed value needs copy().
 */
data class RepaymentPlanEntity(val planList: List<RepaymentPlan>, val userId: Int, val loanNo: String, val loanTime: String,
                               val everyMonthAmount: Double, val totalAmount: Double, val resTotalAmount: Double,
                               val currentRepayed: Boolean) : Serializable
