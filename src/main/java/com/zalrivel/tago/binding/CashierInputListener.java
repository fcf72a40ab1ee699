package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.tago.viewmodel.CashierConsoleViewModel;

/**
 * Two-way half of etLimit: pushes the typed text into the view model's instalmentValueLiveData.
 */
class CashierInputListener implements InverseBindingListener {
    final CashierConsoleBindingImpl owner;
    CashierInputListener(CashierConsoleBindingImpl binding) {
        owner = binding;
    }
    @Override
    public void onChange() {
        // writes the edited text back into vm.instalmentValueLiveData
        java.lang.String inputEditText = TextViewBindingAdapter.getTextString(owner.etLimit);
        // vm
        CashierConsoleViewModel vm = owner.viewModel;
        // vm.instalmentValueLiveData != null
        boolean vmInstalmentValueLiveDataJavaLangObjectNull = false;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm.instalmentValueLiveData
        MutableLiveData<java.lang.String> vmInstalmentValueLiveData = null;

        // With no view model, or a null LiveData, the edit is dropped with no error.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {

            vmInstalmentValueLiveData = vm.getInstalmentValue();

            vmInstalmentValueLiveDataJavaLangObjectNull = (vmInstalmentValueLiveData) != (null);
            if (vmInstalmentValueLiveDataJavaLangObjectNull) {




                // MutableLiveData.setValue must run on the main thread. The new value also comes
                // back to etLimit through the forward binding.
                vmInstalmentValueLiveData.setValue(((java.lang.String) (inputEditText)));
            }
        }
    }
}
