/*
 * Holds the registration form's views and the RegisterViewModel they bind to: register and
 * send-code buttons, the form layout, the code field and a phone text. RegisterBindingImpl fills
 * the views through the constructor and drives phoneText from the view model; this class only
 * keeps the references.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.widget.VerificationCodeButton;
import com.zalrivel.tago.viewmodel.RegisterViewModel;

public abstract class RegisterBinding2 extends ViewDataBinding {
  public final Button registerButton;

  public final VerificationCodeButton sendCodeButton;

  public final LinearLayout formLayout;

  public final EditText codeEdit;

  public final TextView phoneText;

  protected RegisterViewModel viewModel;

  protected RegisterBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Button registerButton, VerificationCodeButton sendCodeButton, LinearLayout formLayout,
      EditText codeEdit, TextView phoneText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registerButton = registerButton;
    this.sendCodeButton = sendCodeButton;
    this.formLayout = formLayout;
    this.codeEdit = codeEdit;
    this.phoneText = phoneText;
  }
}
