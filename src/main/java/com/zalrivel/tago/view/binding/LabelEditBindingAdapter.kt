/*
 * Gives LabelEditView a two-way bind:value attribute. setValue pushes model text into the view,
 * addValueWatcher reports user edits, and data binding then calls getValue to read the edited text
 * back.
 */
package com.zalrivel.tago.view.binding

import android.text.TextUtils
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.zalrivel.tago.view.LabelEditView

object LabelEditBindingAdapter {
    @JvmStatic
    @BindingAdapter("bind:value")
    fun setValue(view: LabelEditView, s: String?) {
        // Returning early on an equal value keeps a binding pass from rewriting identical text.
        // Any different value, including null, is written.
        if (view.getValue() == s) {
            return
        }
        if (TextUtils.isEmpty(view.getValue())) {
            view.setValueText(s)
        } else if (!view.getValue().equals(s)) {
            view.setValueText(s)
        }
    }

    @JvmStatic
    @InverseBindingAdapter(attribute = "bind:value")
    fun getValue(view: LabelEditView): String {
        return view.getValue()
    }


    @JvmStatic
    @BindingAdapter("bind:valueAttrChanged")
    fun addValueWatcher(view: LabelEditView, bindingListener: InverseBindingListener) {
        view.valueView.addTextChangedListener(TextChangeListener(bindingListener));
    }

}
