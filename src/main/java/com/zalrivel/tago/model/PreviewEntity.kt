/*
 * Wraps a list of repayment details.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class PreviewEntity(
        val detail: List<RepaymentDetail>
) : Serializable {

    /**
     * Prints the name as PreViewEntity, not PreviewEntity.
     */
    override fun toString(): String = "PreViewEntity(detail=$detail)"
}
