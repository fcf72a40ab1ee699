/*
 * Handles a call-permission result. Only when granted does it start an ACTION_CALL intent to a
 * fixed tel: number from the callback's owner.
 */
package com.zalrivel.tago.fragment

import android.content.Intent
import android.net.Uri

class CallServiceLambda(private val callback: CallPermissionCallback) :
        (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            callback.owner.startActivity(Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000")))
        }
    }
}
