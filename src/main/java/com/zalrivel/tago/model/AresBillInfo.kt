/*
 * Serializable record of one loan bill, carrying its repayment plans.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * Only bankNo has a default; data-class equality also compares each entry of planList.
 */
data class AresBillInfo(val name: String, val vendor: Int, val currentTerm: Int, val billStatus: String, val totalTerm: Int,
                        val repayTime: String, val debtAmount: Double, val repayAmount: Double, val origAmount: Double,
                        val type: String, val bankNo: String = "", val loanNo: String, val planList: List<RepaymentPlan>) : Serializable
