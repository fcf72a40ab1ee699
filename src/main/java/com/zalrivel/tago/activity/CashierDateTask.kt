/*
 * Fills the sub-instalment option group from a PriceResponse and preselects the view model's
 * current term index, or, for an order already paid by combination, the index of its earlier term.
 */
package com.zalrivel.tago.activity

import com.zalrivel.tago.enums.PayMethod
import com.zalrivel.tago.model.PriceResponse

internal class CashierDateTask(
    val activity: CashierConsoleActivity,
    val element: PriceResponse
) : Runnable {

    override fun run() {
        var termIndex = activity.getViewModel().instalmentTermIndex
        if (activity.orderInfo!!.alreadyPayType == PayMethod.COMBINATIONS.type) {
            termIndex = activity.getViewModel().getInstalmentTermIndexOf(activity.orderInfo!!.alreadyTerm)
        }
        activity.getBinding().rglSubInstalment.setDate(
            activity.buildInstalmentOptions(element, termIndex),
            10f, 15f
        )
    }
}
