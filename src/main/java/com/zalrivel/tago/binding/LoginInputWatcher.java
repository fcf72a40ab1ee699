/*
 * Keeps a back reference to the login binding. On each call it pulls the current text out of its
 * phoneInput view and pushes it into the view model's field. It looks the view model up at call
 * time, so it follows setViewModel without being rebuilt.
 */
package com.zalrivel.tago.binding;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.tago.viewmodel.LoginViewModel;

/**
 * Copies phoneInput's text into viewModel.password (the field it shows) each time the text changes.
 */
class LoginInputWatcher implements InverseBindingListener
{
  /**
   * The binding whose phoneInput and viewModel are read; set once in the constructor.
   */
  final LoginBindingImpl input;

  LoginInputWatcher(LoginBindingImpl onValueChangedValue) {
    input = onValueChangedValue;
  }

  @Override
  public void onChange() {
    // Inverse of input.phoneInput
    //         is input.viewModel.getPassword().set(text)
    java.lang.String inputPhoneInputGetTextString = TextViewBindingAdapter.getTextString(input.phoneInput);
    LoginViewModel viewModel = input.viewModel;
    ObservableField<java.lang.String> viewModelPhone = null;
    // input.viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // input.viewModel != null && input.viewModel.phone != null
    boolean viewModelJavaLangObjectNullViewModelPhoneJavaLangObjectNull = false;

    // A null view model, or a null field from getPassword, drops the text silently; nothing is
    // kept for later.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
        viewModelPhone = viewModel.getPassword();

        viewModelJavaLangObjectNullViewModelPhoneJavaLangObjectNull = (viewModelPhone) != (null);
        if (viewModelJavaLangObjectNullViewModelPhoneJavaLangObjectNull) {
            viewModelPhone.set(((java.lang.String) inputPhoneInputGetTextString));
        }
    }
  }
}
