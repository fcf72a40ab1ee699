/*
 * Serializable, immutable record of a single loan, with its amounts kept as Double and its status,
 * time and loanNo kept as raw strings.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class LoanRecord(val status: String,
                val drawnAmount:Double,
                val resAmount:Double,
                val term:Int,
                val time:String,
                val type:Int,
                val loanNo:String):Serializable
