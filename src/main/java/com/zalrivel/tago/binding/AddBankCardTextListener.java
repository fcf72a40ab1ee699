/*
 * Copies the current text of cardNoEdit into the view model's getPhoneCodeLiveData value each time
 * the bound text changes. It does nothing when the view model or that LiveData is null.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.tago.viewmodel.AddBankCardViewModel;

class AddBankCardTextListener implements InverseBindingListener {
  final AddBankCardBindingImpl binding;

  AddBankCardTextListener(AddBankCardBindingImpl binding) {
    this.binding = binding;
  }

  @Override
  public void onChange()  {
    String inputStr = TextViewBindingAdapter.getTextString(binding.cardNoEdit);
    AddBankCardViewModel viewModel = binding.viewModel;
    if (viewModel != null) {
      MutableLiveData<String> bankCard = viewModel.getPhoneCodeLiveData();
      if (bankCard != null) {
        bankCard.setValue(inputStr);
      }
    }
  }
}
