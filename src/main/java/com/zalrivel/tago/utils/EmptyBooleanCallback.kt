/*
 * Shared Boolean callback that ignores its argument, for callers needing none.
 */
package com.zalrivel.tago.utils

internal object EmptyBooleanCallback : (Boolean) -> Unit {
    override fun invoke(param: Boolean) {
        // NO - OP
    }
}
