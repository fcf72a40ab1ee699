/*
 * Restores the combination-payment state of a cashier order. When the entity's already-paid type
 * is combination, it fills the sub-instalment group from the referenced PriceResponse,
 * preselecting the earlier term. It then records the mode and channel in the view model, selects
 * the sub-instalment view and the matching channel, and finally locks the group and the loan-limit
 * view so the choice can't be changed.
 */
package com.zalrivel.tago.activity

import com.zalrivel.tago.R
import com.zalrivel.tago.enums.PayMethod
import com.zalrivel.tago.model.CashierConsoleEntity
import com.zalrivel.tago.model.PriceResponse
import kotlin.jvm.internal.Ref

internal class CombinationDisplayTask(
    val activity: CashierConsoleActivity,
    val entity: CashierConsoleEntity,
    val elementRef: Ref.ObjectRef<*>
) : Runnable {

    override fun run() {
        if (entity.alreadyPayType == PayMethod.COMBINATIONS.type) {

            // The price may not have arrived yet; with a null element the options stay unfilled,
            // but the mode, channel and locking steps below still run.
            if (elementRef.element != null) {

                val termIndex = if (entity.alreadyPayType == PayMethod.COMBINATIONS.type) {

                    activity.getViewModel().getInstalmentTermIndexOf(entity.alreadyTerm)

                } else {

                    0

                }

                with(activity.getBinding().rglSubInstalment) {
                    setDate(
                        activity.buildInstalmentOptions(
                            elementRef.element as PriceResponse,
                            termIndex
                        ),
                        10f, 15f
                    )
                }
            }

            if (entity.alreadyPayType == PayMethod.COMBINATIONS.type) {
                activity.getViewModel().paymentMode = entity.alreadyPayType
                activity.getViewModel().payChannel = entity.alreadyCashPaymentType
                activity.getViewModel().onPayViewSelected(R.id.rl_sub_instalment)
            }
            // Zero is treated as no matching channel view, and nothing is checked. The lookup runs
            // twice: once to test the value and once to pass it on.
            if (activity.getViewModel()
                    .getPayViewIdForChannel(entity.alreadyCashPaymentType) != 0
            ) {
                activity.getBinding().radioGridLayout4.setCheckedIndex(
                    activity.getViewModel()
                        .getPayViewIdForChannel(entity.alreadyCashPaymentType)
                )
            }

            activity.getBinding().rglSubInstalment.disableChildren()
            activity.getBinding().tvLoanLimit.isClickable = false
        }
    }
}
