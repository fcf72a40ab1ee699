/*
 * Wraps a Boolean lambda as an RxJava Consumer, passing each result through.
 */
package com.zalrivel.tago.utils

import io.reactivex.functions.Consumer

internal class CallbackGrantConsumer(private val callback: (Boolean) -> Unit) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        callback(granted)
    }
}
