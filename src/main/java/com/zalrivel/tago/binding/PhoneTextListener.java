/*
 * Pushes the text of input5 into the view model's phone ObservableField on each change, the same
 * field that the listener for input2 fills, so whichever of the two views was edited last wins.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.viewmodel.LoginViewModel;

/**
 * Writes the text of input5 back into the view model's phone field.
 */
class PhoneTextListener implements InverseBindingListener {
    final LoginBindingImpl binding;

    PhoneTextListener(LoginBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String s = TextViewBindingAdapter.getTextString(binding.input5);
        LoginViewModel viewModel = binding.viewModel;

        // A null view model or phone field leaves the model untouched.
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
