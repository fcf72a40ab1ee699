/*
 * Serializable record of one logistics trace step, holding its text and two time strings.
 */
package com.zalrivel.tago.model

import java.io.Serializable

data class LogisticsTrace(val context: String,
                          val ftime: String,
                          val time: String): Serializable
