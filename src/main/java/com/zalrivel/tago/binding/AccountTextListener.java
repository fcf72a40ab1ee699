/*
 * Pushes the text of input2 into the view model's phone ObservableField each time the view reports
 * a change, sending edits from screen to model.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.viewmodel.LoginViewModel;

/**
 * Writes the text of input2 back into the view model's phone field.
 */
class AccountTextListener implements InverseBindingListener {
    final LoginBindingImpl binding;

    AccountTextListener(LoginBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(binding.input2);
        LoginViewModel viewModel = binding.viewModel;

        // The view model and its phone field may each be null; if either is null, the text is
        // dropped silently.
        boolean hasNonNullVariable = viewModel != null;
        if (hasNonNullVariable) {
            ObservableField<String> observableValue = viewModel.getPhone();

            hasNonNullVariable = observableValue != null;
            if (hasNonNullVariable) {
                observableValue.set(s);
            }
        }
    }
}
