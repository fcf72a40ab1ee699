/*
 * Bundles a repayment's RepayPlan entries with its term count and totals, and can be
 * Java-serialized.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class RepaymentDetail(

        // 计划列表
        val planList: List<RepayPlan>,
        // 分期
        val term: Int,
        // 分期本息
        val totalInst: Double,
        // 剩余本金
        val totalPrincipal: Double


): Serializable
