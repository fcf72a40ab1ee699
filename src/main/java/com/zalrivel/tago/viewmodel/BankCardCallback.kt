/*
 * Handles the reply to a bank card request. A non-null JSON body opens the repayment result screen
 * with the view model's selected card, amount and withhold flag, plus the returned resultCode.
 * Errors do nothing.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.zalrivel.lib.net.callback.HttpCallback

class BankCardCallback(
    private val viewModel: SetBankCardViewModel
) : HttpCallback<JsonObject>() {

    override fun onError(errorMsg: String?) {
    }

    override fun onSuccess(data: JsonObject?) {
        if (data == null) return

        viewModel.apply {
            ARouter.getInstance()
                .build("/activity/RepaymentResultActivity")
                .greenChannel()
                .withSerializable("bankInfo", selectedCard)
                .withInt("resultCode", data["resultCode"].asInt)
                .withDouble("amount", amount)
                .withBoolean("isFromDetail", isWithholdEnabled())
                .navigation()
        }
    }
}
