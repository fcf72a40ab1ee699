package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;
import com.zalrivel.tago.viewmodel.AddBankCardViewModel;

/**
 * Copies the holder name from levPhone into viewModel.holderName via
 * LabelEditBindingAdapter.getValue. Nothing happens when the view model or holderName is null.
 */
class AddBankCardFormatListener implements InverseBindingListener {
  final AddBankCardBindingImpl binding;

  AddBankCardFormatListener(AddBankCardBindingImpl binding) {
    this.binding = binding;
  }

  @Override
  public void onChange()  {
    String inputStr = LabelEditBindingAdapter.getValue(binding.levPhone);
    AddBankCardViewModel viewModel = binding.viewModel;
    if (viewModel != null) {
      MutableLiveData<String> holderName = viewModel.getPhoneNumLiveData();
      if (holderName != null) {
        holderName.setValue(inputStr);
      }
    }
  }
}
