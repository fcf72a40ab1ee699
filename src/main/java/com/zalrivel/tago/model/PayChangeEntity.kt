/*
 * Holds immutable payment card, loan and amount fields, all non-null, as a Java-serializable data
 * class compared by value.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class PayChangeEntity(
        val bankNo: String,
        val cardNo: String,
        val loanNo: String,
        val md5CardNo: String,
        val userId: Long,
        val bankName: String,
        val mobile: String,
        val amount: Double,
        val needChange: Int,
        val changeMessage: String
):Serializable
