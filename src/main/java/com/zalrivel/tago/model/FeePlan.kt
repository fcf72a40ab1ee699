/*
 * One named fee amount; the repayment dialog shows one row per fee plan.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class FeePlan(
    val amount: Double,
    val displayName: String
) : Serializable
