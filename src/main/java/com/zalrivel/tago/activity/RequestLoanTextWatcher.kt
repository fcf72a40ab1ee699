/*
 * Toggles the clear icon of the request-loan input: it is visible while the text is non-empty and
 * GONE when the text is empty or null.
 */
package com.zalrivel.tago.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

class RequestLoanTextWatcher(private val activity: RequestLoanActivity) : TextWatcher {
    /**
     * Only onTextChanged acts; the before and after callbacks are empty.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s != null && s.toString().isNotEmpty()) {
            activity.binding.ivClear.visibility = View.VISIBLE
        } else {
            activity.binding.ivClear.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
