/*
 * RxJava Consumer forwarding each Boolean result to the given RequestRunnable's callback.
 */
package com.zalrivel.tago.utils

import io.reactivex.functions.Consumer

internal class PermissionGrantConsumer<T>(private val helper: RequestRunnable) : Consumer<Boolean> {
    override fun accept(granted: Boolean) {
        helper.callback(granted)
    }
}
