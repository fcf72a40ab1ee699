/*
 * Holds one user's LoanRecord lists, kept apart as loaned and notLoan.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class DebtLoanEntity(
        val loaned: List<LoanRecord>,
        val notLoan: List<LoanRecord>,
        val userId: Int
) : Serializable
