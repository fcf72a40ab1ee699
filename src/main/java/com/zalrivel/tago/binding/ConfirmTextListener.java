/*
 * Pushes the text of input6 into the view model's phone code ObservableField each time the view
 * reports a change, sending edits from screen to model.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.viewmodel.LoginViewModel;

/**
 * Writes the text of input6 back into the view model's phone code field.
 */
class ConfirmTextListener implements InverseBindingListener {
    final LoginBindingImpl binding;

    ConfirmTextListener(LoginBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(binding.input6);
        LoginViewModel viewModel = binding.viewModel;

        // If the view model or its phone code field is null, the typed text is dropped without
        // error.
        boolean hasNonNullVariable = viewModel != null;
        if (hasNonNullVariable) {
            ObservableField<String> observableValue = viewModel.getPhoneCode();

            hasNonNullVariable = observableValue != null;
            if (hasNonNullVariable) {
                observableValue.set(s);
            }
        }
    }
}
