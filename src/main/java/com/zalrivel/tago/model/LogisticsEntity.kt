/*
 * Serializable record that bundles a shipment's LogisticsTrace entries with its nu, picture path
 * and shipping name.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class LogisticsEntity(val data: List<LogisticsTrace>,
                           val nu: String,
                           val picPath: String,
                           val shippingName: String): Serializable
