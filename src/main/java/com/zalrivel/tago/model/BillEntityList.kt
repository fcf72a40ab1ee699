/*
 * Holds two groups of AresBillInfo lists, each with a 30-day counterpart, and repayment totals for
 * both spans.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class BillEntityList (
        val apolloBillInfos: List<AresBillInfo>,
        val apolloBillInfos30Days: List<AresBillInfo>,
        val aresBillInfos: List<AresBillInfo>,
        val aresBillInfos30Days: List<AresBillInfo>,
        val repayTotalAmount: Double,
        val repayTotalAmount30Days: Double
) : Serializable {
}
