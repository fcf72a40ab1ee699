/*
 * Provides a one-way bind:valueText for LabelShowView that skips the write when the view already
 * shows the value. It reads no edits back.
 */
package com.zalrivel.tago.view.binding

import android.text.TextUtils
import androidx.databinding.BindingAdapter
import com.zalrivel.tago.view.LabelShowView

object LabelShowBindingAdapter {
    @JvmStatic
    @BindingAdapter("bind:valueText")
    fun setValue(view: LabelShowView, s: String?) {
        if (view.getValueText() == s) {
            return
        }
        if (TextUtils.isEmpty(view.getValueText())) {
            view.setValueText(s)
        } else if (!view.getValueText().equals(s)) {
            view.setValueText(s)
        }
    }

}
