/*
 * Pushes the text of input4 into the view model's password picture code ObservableField each time
 * the view reports a change, sending edits from screen to model.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.viewmodel.LoginViewModel;

/**
 * Writes the text of input4 back into the view model's password picture code field.
 */
class CodeTextListener implements InverseBindingListener {
    final LoginBindingImpl binding;

    CodeTextListener(LoginBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(binding.input4);
        // The view model is read from the binding on each call, so a model set later still gets
        // updates.
        LoginViewModel viewModel = binding.viewModel;

        boolean hasNonNullVariable = viewModel != null;
        if (hasNonNullVariable) {
            ObservableField<String> observableValue = viewModel.getPswPicCode();

            hasNonNullVariable = observableValue != null;
            if (hasNonNullVariable) {
                observableValue.set(s);
            }
        }
    }
}
