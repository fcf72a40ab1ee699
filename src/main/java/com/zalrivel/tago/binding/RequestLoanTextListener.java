/*
 * Copies etAmount's text into the view model's amount LiveData on every edit, and does nothing
 * when the view model or the LiveData is null. RequestLoanBindingImpl attaches it as the inverse
 * listener of the amount field.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.tago.viewmodel.RequestLoanViewModel;

class RequestLoanTextListener implements InverseBindingListener {
  final RequestLoanBindingImpl binding;

  RequestLoanTextListener(RequestLoanBindingImpl binding) {
    this.binding = binding;
  }

  @Override
  public void onChange()  {
    String inputStr = TextViewBindingAdapter.getTextString(binding.etAmount);
    RequestLoanViewModel viewModel = binding.viewModel;
    if (viewModel != null) {
      MutableLiveData<String> amount = viewModel.getAmount();
      if (amount != null) {
        amount.setValue(inputStr);
      }
    }
  }
}
