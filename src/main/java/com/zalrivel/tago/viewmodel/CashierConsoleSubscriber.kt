/*
 * Reads the integer "vendor" field from a non-null JSON reply, stores it as the console model's
 * selected option, and posts that option to vendorLiveData. Errors are ignored.
 */
package com.zalrivel.tago.viewmodel

import com.google.gson.JsonObject
import com.zalrivel.lib.net.callback.HttpCallback

class CashierConsoleSubscriber internal constructor(private val consoleModel: CashierConsoleViewModel) : HttpCallback<JsonObject?>() {
    override fun onSuccess(result: JsonObject?) {
        if (result != null) {
            val vendor = result["vendor"].asInt
            CashierConsoleViewModel.setSelectedOptionOf(consoleModel, vendor)
            // This posts the option read back through getSelectedOptionOf, not the raw vendor
            // number.
            consoleModel.vendorLiveData.postValue(CashierConsoleViewModel.getSelectedOptionOf(consoleModel))
        }
    }

    override fun onError(msg: String?) {}
}
