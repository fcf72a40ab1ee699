/*
 * Top-level shortcuts that pass nullable amounts straight to MoneyFormatter's two-decimal
 * formatters.
 */
package com.zalrivel.tago.utils

fun Double?.formatTwoDecimals(): String = MoneyFormatter.formatTwoDecimals(this)

fun formatYuanTwoDecimals(value: Double?): String = MoneyFormatter.formatYuanTwoDecimals(value)
