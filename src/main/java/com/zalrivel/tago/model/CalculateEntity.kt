/*
 * Serializable pairing of an order amount with the PriceResponse that prices it.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class CalculateEntity(
    //订单金额
    val amount: Double,

    val priceResponse: PriceResponse
) : Serializable
