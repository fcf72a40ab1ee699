/*
 * Holds typed references to every view of the login layout plus the view model variable. The views
 * include the inputs, layout containers, a divider, an agreement check box and text, the login
 * button and two kinds of verification code button. Each view arrives through the constructor and
 * is stored once in a final field. LoginInputWatcher reads phoneInput and the view model from here
 * through the subclass instance it holds.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.widget.VerificationCodeButton;
import com.zalrivel.tago.view.PicVerificationCodeButton;
import com.zalrivel.tago.viewmodel.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
  public final Button loginButton;

  public final PicVerificationCodeButton picCodeButton;

  public final PicVerificationCodeButton picCodeButton2;

  public final VerificationCodeButton btnVerificationCode;

  public final CheckBox agreementCheckBox;

  public final RelativeLayout layout1;

  public final LinearLayout layout2;

  public final LinearLayout layout3;

  /**
   * Read by LoginInputWatcher on each text change.
   */
  public final EditText phoneInput;

  public final EditText input2;

  public final EditText input3;

  public final EditText input4;

  public final EditText input5;

  public final EditText input6;

  public final LinearLayout layout4;

  public final RelativeLayout layout5;

  public final RelativeLayout rlPswVerification;

  public final RelativeLayout layout7;

  public final View divider;

  public final TextView tvAgreement;

  public final TextView textView2;

  public final TextView textView3;

  /**
   * Protected, yet read by LoginInputWatcher in the same package; while it is null that watcher
   * discards the text.
   */
  protected LoginViewModel viewModel;

  /**
   * Parameter order must match the subclass call. Several neighbours share a type, such as the
   * EditText run after phoneInput or the two PicVerificationCodeButton views, so a swap would
   * still compile.
   */
  protected LoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, PicVerificationCodeButton picCodeButton,
      PicVerificationCodeButton picCodeButton2, VerificationCodeButton btnVerificationCode,
      CheckBox agreementCheckBox, RelativeLayout layout1, LinearLayout layout2,
      LinearLayout layout3, EditText phoneInput, EditText input2, EditText input3, EditText input4,
      EditText input5, EditText input6, LinearLayout layout4, RelativeLayout layout5,
      RelativeLayout rlPswVerification, RelativeLayout layout7, View divider, TextView tvAgreement,
      TextView textView2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.picCodeButton = picCodeButton;
    this.picCodeButton2 = picCodeButton2;
    this.btnVerificationCode = btnVerificationCode;
    this.agreementCheckBox = agreementCheckBox;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.phoneInput = phoneInput;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.input5 = input5;
    this.input6 = input6;
    this.layout4 = layout4;
    this.layout5 = layout5;
    this.rlPswVerification = rlPswVerification;
    this.layout7 = layout7;
    this.divider = divider;
    this.tvAgreement = tvAgreement;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }
}
