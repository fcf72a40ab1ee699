package com.zalrivel.tago.model

import java.io.Serializable

/**
 * totalAmount 是总要还的金额
 * principalAmount 是本金
 * interestAmount  利息
 * feeAmount  服务费
 */
data class EarlySettlementEntity(
        val feeAmount: Double,
        val interestAmount: Double,
        val loanNo: String,
        val penaltyAmt: Int,
        val principalAmount: Double,
        val totalAmount: Double,
        val userId: Int,
        val feePlans: List<FeePlan>? = null
) : Serializable
