/*
 * Copies the text of the binding's thirdEditText into the view model's getPhoneVerificationCode()
 * field each time RegisterBinding's text watcher reports an edit. The field change sets bit 0x1 in
 * RegisterBinding, and the next bind writes the value back to thirdEditText.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.viewmodel.RegisterViewModel;

class ThirdFieldWatcher implements InverseBindingListener {
    final RegisterBinding binding;

    ThirdFieldWatcher(RegisterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String thirdFieldItemValue = TextViewBindingAdapter.getTextString(binding.thirdEditText);
        // localize variables for thread safety
        // viewModel == null ? null : viewModel.getPhoneVerificationCode()
        RegisterViewModel viewModel = binding.viewModel;
        ObservableField<String> viewModelThirdField = null;
        boolean viewModelJavaLangObjectNull2 = false;
        viewModelJavaLangObjectNull2 = (viewModel) != (null);
        if (viewModelJavaLangObjectNull2) {

            viewModelThirdField = viewModel.getPhoneVerificationCode();
        }
        // The text is written only when both a view model and its code field exist; otherwise the
        // edit is discarded.
        if ((viewModelThirdField) != (null)) {
            viewModelThirdField.set(((String) (thirdFieldItemValue)));
        }
    }
}
