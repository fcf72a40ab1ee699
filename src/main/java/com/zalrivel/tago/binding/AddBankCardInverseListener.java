/*
 * Pushes text typed into the binding's levBankNumb view back into the view model: onChange reads
 * the view's value through LabelEditBindingAdapter.getValue and stores it in the LiveData returned
 * by getCardNoLiveData.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;
import com.zalrivel.tago.viewmodel.AddBankCardViewModel;

/**
 * Writes text typed into levBankNumb back into the view model's idNumber LiveData.
 */
class AddBankCardInverseListener implements InverseBindingListener {
    final AddBankCardBindingImpl binding;

    AddBankCardInverseListener(AddBankCardBindingImpl binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        String newValue = LabelEditBindingAdapter.getValue(binding.levBankNumb);
        AddBankCardViewModel viewModel = binding.viewModel;
        // With no view model bound, or a null LiveData from the getter, the text read is dropped
        // and nothing is written.
        boolean nonNull = viewModel != null;
        if (nonNull) {
            MutableLiveData<String> temp1 = viewModel.getCardNoLiveData();
            if (temp1 != null) {
                temp1.setValue(newValue);
            }
        }
    }
}
