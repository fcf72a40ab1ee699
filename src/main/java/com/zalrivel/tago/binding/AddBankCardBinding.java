package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.widget.TextViewDrawable;
import com.zalrivel.lib.widget.VerificationCodeButton;
import com.zalrivel.tago.model.CreditUserInfo;
import com.zalrivel.tago.view.LabelEditView;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.AddBankCardViewModel;

/**
 * Base binding for the add-bank-card layout. It holds sixteen views plus two variables, cardItem
 * and viewModel, for the subclass to bind.
 */
public abstract class AddBankCardBinding extends ViewDataBinding {
  public final VerificationCodeButton sendCodeButton;

  public final Button submitButton;

  public final CheckBox agreeCheckBox;

  public final EditText cardNoEdit;

  public final LabelShowView bankNameView;

  public final LabelEditView holderNameEdit;

  public final LabelEditView idNumberEdit;

  public final LinearLayout formLayout;

  public final LabelShowView phoneView;

  public final LabelShowView typeView;

  public final LabelShowView branchView;

  public final LabelShowView regionView;

  public final TextView hintText;

  public final TitleLayout titleLayout;

  public final TextView noticeText;

  public final TextViewDrawable drawableText;

  /**
   * Declared here and assigned only by a subclass.
   */
  protected CreditUserInfo cardItem;

  protected AddBankCardViewModel viewModel;

  /**
   * Arguments must follow the field order. Four LabelShowView and two LabelEditView arguments
   * share types, so a swapped pair still compiles but binds the wrong view.
   */
  protected AddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeButton sendCodeButton, Button submitButton, CheckBox agreeCheckBox,
      EditText cardNoEdit, LabelShowView bankNameView, LabelEditView holderNameEdit,
      LabelEditView idNumberEdit, LinearLayout formLayout, LabelShowView phoneView,
      LabelShowView typeView, LabelShowView branchView, LabelShowView regionView, TextView hintText,
      TitleLayout titleLayout, TextView noticeText, TextViewDrawable drawableText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
    this.agreeCheckBox = agreeCheckBox;
    this.cardNoEdit = cardNoEdit;
    this.bankNameView = bankNameView;
    this.holderNameEdit = holderNameEdit;
    this.idNumberEdit = idNumberEdit;
    this.formLayout = formLayout;
    this.phoneView = phoneView;
    this.typeView = typeView;
    this.branchView = branchView;
    this.regionView = regionView;
    this.hintText = hintText;
    this.titleLayout = titleLayout;
    this.noticeText = noticeText;
    this.drawableText = drawableText;
  }
}
