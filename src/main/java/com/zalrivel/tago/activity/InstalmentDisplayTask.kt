/*
 * Fills the full-instalment option group from the referenced PriceResponse. When the order was
 * already paid by instalment, it preselects the earlier term, records the mode and selects the
 * full-instalment view.
 */
package com.zalrivel.tago.activity

import com.zalrivel.tago.R
import com.zalrivel.tago.enums.PayMethod
import com.zalrivel.tago.model.CashierConsoleEntity
import com.zalrivel.tago.model.PriceResponse
import kotlin.jvm.internal.Ref

internal class InstalmentDisplayTask(
    val activity: CashierConsoleActivity,
    val entity: CashierConsoleEntity,
    val elementRef: Ref.ObjectRef<*>
) : Runnable {

    override fun run() {
        //如果是分期模式
        val termIndex = if (entity.alreadyPayType == PayMethod.INSTALLMENT.type) {

            activity.getViewModel().getInstalmentTermIndexOf(entity.alreadyTerm)

        } else {

            0

        }

        with(activity.getBinding().rglAllInstalment) {
            // The element is cast without a null check, so it must be set before this task runs,
            // or the cast throws; for other payment types index 0 is passed.
            setDate(
                activity.buildInstalmentOptions(elementRef.element as PriceResponse, termIndex),
                10f, 15f
            )
        }

        if (entity.alreadyPayType == PayMethod.INSTALLMENT.type) {
            activity.getViewModel().paymentMode = entity.alreadyPayType
            activity.getViewModel().onPayViewSelected(R.id.rl_all_instalment)
        }
    }
}
