/*
 * Carries three nullable prices, named 12, 6 and 3, as one Serializable value.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class PriceResponse (

var price12:Double?,
var price6:Double?,
var price3:Double?
) : Serializable
