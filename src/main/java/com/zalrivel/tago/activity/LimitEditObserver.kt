/*
 * Switches the cashier console's installment-limit area between edit and display modes according
 * to a Boolean stream, ignoring null. On true the edit group replaces the display group and the
 * cursor moves to the end of any typed text. On false it parses instalmentValue, writes it as
 * highlighted label text and turns editing off when the value differs from getLimit() or is zero.
 */
package com.zalrivel.tago.activity

import android.view.View
import androidx.lifecycle.Observer
import com.zalrivel.tago.R
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.utils.UIUtils

internal class LimitEditObserver(private val activity: CashierConsoleActivity) : Observer<Boolean?> {
    override fun onChanged(isLimitEdit: Boolean?) {
        if (isLimitEdit != null) {
            if (isLimitEdit) {
                activity.getBinding().groupShow.visibility = View.GONE
                activity.getBinding().groupEdit.visibility = View.VISIBLE
                val text = activity.getBinding().etLimit.text
                var value: String? = ""
                if (text != null) {
                    value = text.toString()
                }
                // Puts the cursor after the last character, for example at position 4 for "1200";
                // an empty field is left alone.
                if (value!!.isNotEmpty()) {
                    activity.getBinding().etLimit.setSelection(value.length)
                }
            } else {
                activity.getBinding().groupShow.visibility = View.VISIBLE
                activity.getBinding().groupEdit.visibility = View.GONE
                if (activity.getViewModel().instalmentValue.value != null) {
                    // Non-numeric text yields null, which leaves the label and the editable flag
                    // untouched.
                    val limit = activity.getViewModel().instalmentValue.value!!.toDoubleOrNull()
                    if (limit != null) {
                        // The formatted amount is passed twice, once inside the full text and once
                        // as the part to color with color5.
                        activity.getBinding().tvLoanLimit.text =
                            UIUtils.colorSpannable(
                                "分期额度￥${MoneyFormatter.formatTwoDecimals(limit)}",
                                MoneyFormatter.formatTwoDecimals(limit),
                                activity.resources.getColor(R.color.color5)
                            )
                        // Exact Double comparison: an entered 800.0 against a getLimit() of 1000.0
                        // disables editing, and so does 0.0 even when it equals the limit.
                        if (limit != activity.getViewModel().getLimit() || limit == 0.0) {
                            activity.getViewModel().setEditable(false)
                        }
                    }
                }
            }
        }
    }
}
