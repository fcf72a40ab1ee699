/*
 * Ends the grant-result chain. A non-null quota result is stored in Gota.instance and sets
 * model.loading to true. A flow_break error also sets it to true, while any other error leaves it
 * unchanged.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.Gota
import com.zalrivel.tago.model.CreditUserInfo

class GrantResultObserver(
        private val model: GrantResultViewModel
) : HttpCallback<CreditUserInfo>() {
    override fun onSuccess(t: CreditUserInfo?) {
        t ?: return
        Gota.instance.creditUserInfo = t

        model.loading.value = true
    }

    override fun onError(errMsg: String) {
        if (errMsg == "flow_break") {
            model.loading.value = true
        }
    }
}
