package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;

import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;

/**
 * Inverse listener for addressField: copies the edited value from that input into the view model's
 * name field.
 */
class BasicInfoSecondWatcher implements InverseBindingListener {

    final BasicInfoBinding2 mBinding;

    BasicInfoSecondWatcher(BasicInfoBinding2 binding) {
        mBinding = binding;
    }

    @Override
    public void onChange() {
        // Inverse of viewModel.getNameField().get()
        //         is viewModel.getNameField().set((String) value)
        java.lang.String newValue = LabelEditBindingAdapter.getValue(mBinding.addressField);
        // viewModel
        com.zalrivel.tago.viewmodel.BasicInfoViewModel viewModel = mBinding.viewModel;

        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With a null viewModel or a null name field the edit is dropped and nothing is stored.
        if (viewModelJavaLangObjectNull) {


            // read viewModel.getNameField()
            androidx.databinding.ObservableField<java.lang.String> viewModelAddressField = viewModel.getNameField();

            boolean viewModelFieldJavaLangObjectNull = false;
            // viewModel.getNameField() != null
            viewModelFieldJavaLangObjectNull = (viewModelAddressField) != (null);
            if (viewModelFieldJavaLangObjectNull) {




                viewModelAddressField.set(((java.lang.String) (newValue)));
            }
        }
    }
}
