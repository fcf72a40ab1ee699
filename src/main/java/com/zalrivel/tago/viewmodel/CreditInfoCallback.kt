/*
 * Stores a non-null CreditUserInfo on the Gota singleton, then posts it on the event bus; null
 * data and errors are ignored.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.bus.EventBus
import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.Gota
import com.zalrivel.tago.model.CreditUserInfo

class CreditInfoCallback : HttpCallback<CreditUserInfo>() {
    override fun onError(errorMsg: String)  {
    }

    override fun onSuccess(data: CreditUserInfo?) {
        if (data == null) return
        Gota.instance.creditUserInfo = data
        EventBus.getDefault().post(data)
    }
}
