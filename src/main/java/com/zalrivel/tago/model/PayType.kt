/*
 * Groups a pay type, a PriceResponse and cash payment types, each nullable, in a Serializable data
 * class.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class PayType (var payType: Int?, var priceResponse: PriceResponse?, var cashPaymentTypeList: List<Int>?
                    ): Serializable
