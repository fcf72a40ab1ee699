/*
 * Copies the text of the binding's secondEditText into the view model's getPassword() field each
 * time RegisterBinding's text watcher reports an edit. The field change then sets bit 0x2 in
 * RegisterBinding, and the value flows back to the view.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.viewmodel.RegisterViewModel;

class SecondFieldWatcher implements InverseBindingListener {
    final RegisterBinding binding;

    SecondFieldWatcher(RegisterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String secondFieldItemValue = TextViewBindingAdapter.getTextString(binding.secondEditText);
        // localize variables for thread safety
        // viewModel == null ? null : viewModel.getPassword()
        RegisterViewModel viewModel = binding.viewModel;
        ObservableField<String> viewModelSecondField = null;
        boolean viewModelJavaLangObjectNull1 = false;
        viewModelJavaLangObjectNull1 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull1) {

            viewModelSecondField = viewModel.getPassword();
        }
        // With no view model or no password field, the edit is not stored anywhere.
        if ((viewModelSecondField) != (null)) {
            viewModelSecondField.set(((String) (secondFieldItemValue)));
        }
    }
}
