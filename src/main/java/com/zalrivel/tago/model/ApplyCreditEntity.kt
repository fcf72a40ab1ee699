/*
 * Serializable record of one credit application.
 */
package com.zalrivel.tago.model

import java.io.Serializable

/**
 * Only loanNo and vendor have no defaults; the four var fields can be set after construction.
 */
data class ApplyCreditEntity(val userId: Int = 0, val status: String = "", val loanNo: String, val vendor: Int,
                             var period: String = "", var purpose: String = "", var term : Int = 0, var amount : Double = 0.0) : Serializable
