/*
 * Serializable pair of a bank number and bank name.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class BankInfo(
        val bankNo: String,
        val bankName: String
) : Serializable {
    /**
     * The string form shows only the name.
     */
    override fun toString(): String {
        return bankName
    }
}
