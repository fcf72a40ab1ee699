/*
 * Copies the text of the binding's firstEditText into the view model's getPhone() field each time
 * RegisterBinding's text watcher reports an edit. RegisterBinding then sees that field change and
 * writes the value back to the view.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.viewmodel.RegisterViewModel;

class FirstFieldWatcher implements InverseBindingListener {
    final RegisterBinding binding;

    FirstFieldWatcher(RegisterBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String firstFieldItemValue = TextViewBindingAdapter.getTextString(binding.firstEditText);
        // localize variables for thread safety
        // viewModel == null ? null : viewModel.getPhone()
        RegisterViewModel viewModel = binding.viewModel;
        ObservableField<String> viewModelFirstField = null;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelFirstField = viewModel.getPhone();
        }
        if ((viewModelFirstField) != (null)) {
            viewModelFirstField.set(((String) (firstFieldItemValue)));
        }
    }
}
