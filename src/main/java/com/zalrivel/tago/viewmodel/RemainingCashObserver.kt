/*
 * Handles the result of a remaining-cash calculation for CashierConsoleViewModel. On success it
 * stores the cash amount, builds a styled and a plain "还需现金" label, optionally signals the
 * sub-instalment view, posts the price response and copies the shared remaining value into
 * instalmentAmount. A null entity or an error changes nothing.
 */
package com.zalrivel.tago.viewmodel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.model.CalculateEntity
import com.zalrivel.tago.utils.MoneyFormatter
import kotlin.jvm.internal.Ref

/**
 * remainingRef is read only when a success arrives, so its value at that moment is stored, not the
 * value it had when this observer was built.
 */
internal class RemainingCashObserver(private val viewModel: CashierConsoleViewModel, private val showSubInstalment: Boolean, private val remainingRef: Ref.DoubleRef) : HttpCallback<CalculateEntity>() {

    override fun onSuccess(entity: CalculateEntity?) {
        if (entity != null) {
            viewModel.cashAmount = entity.amount

            val spanned = viewModel.instalmentSpanned
            val str = "还需现金"
            val format = MoneyFormatter.formatYuanTwoDecimals(entity.amount)
            val builder = SpannableStringBuilder()
            builder.append(str)
            val app: Gota = viewModel.getApplication()
            val spans = ForegroundColorSpan(app.resources.getColor(R.color.color5))
            // The span starts after the 4-character prefix, so only the amount is coloured. For
            // example, "还需现金12.50" colours characters 4 to 9.
            val start = builder.length
            builder.append(format)
            builder.setSpan(spans, start, builder.length, (Spanned.SPAN_INCLUSIVE_EXCLUSIVE))
            spanned.set(SpannedString(builder))
            // The sub-instalment view id is posted only when the caller asks for it.
            if (showSubInstalment) viewModel.viewIdLiveData.postValue(R.id.rl_sub_instalment)
            // The plain-text label gets the same wording without colour.
            viewModel.instalmentText.set("还需现金" + MoneyFormatter.formatYuanTwoDecimals(entity.amount))

            viewModel.priceResponseLiveData.postValue(entity.priceResponse)
            viewModel.instalmentAmount = remainingRef.element
        }
    }

    /**
     * Errors leave all view model state unchanged.
     */
    override fun onError(message: String?) {

    }
}
