/*
 * TextWatcher for two-way data binding: on each text change it signals the InverseBindingListener,
 * so data binding reads the view's new text back into the bound property.
 */
package com.zalrivel.tago.view.binding;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.databinding.InverseBindingListener;

public final class TextChangeListener implements TextWatcher {

    final InverseBindingListener binding;

    TextChangeListener(InverseBindingListener binding) {
        this.binding = binding;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // With a null listener nothing is written back, so edits are ignored.
        if (binding != null) {
            binding.onChange();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
