/*
 * Pushes the text of input3 into the view model's phone picture code ObservableField, as returned
 * by getPhonePicCode, each time the view reports a change.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.viewmodel.LoginViewModel;

/**
 * Writes the text of input3 back into the view model's phone picture code field.
 */
class PasswordTextListener implements InverseBindingListener {
    final LoginBindingImpl binding;

    PasswordTextListener(LoginBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(binding.input3);
        LoginViewModel viewModel = binding.viewModel;

        // A null view model or null field drops the change; nothing is kept for a later retry.
        boolean hasNonNullVariable = viewModel != null;
        if (hasNonNullVariable) {
            ObservableField<String> observableValue = viewModel.getPhonePicCode();

            hasNonNullVariable = observableValue != null;
            if (hasNonNullVariable) {
                observableValue.set(s);
            }
        }
    }
}
