/*
 * Declares the view handles and bound variables for the add-bank-card layout, so screens and
 * listeners can reach each widget without looking it up. A subclass supplies the views from the
 * inflated layout through the constructor and assigns the two protected variables. Listeners in
 * this package read those variables directly: AddBankCardTextListener, for one, takes viewModel
 * from here before writing edited text into it. The view fields are final and set once in the
 * constructor.
 */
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

public abstract class AddBankCardBinding extends ViewDataBinding {
  public final VerificationCodeButton sendCodeButton;

  public final Button submitButton;

  public final CheckBox agreeCheckBox;

  public final EditText cardNoEdit;

  public final LabelShowView levBankName;

  public final LabelEditView levPhone;

  public final LabelEditView levBankNumb;

  public final LinearLayout llAgreement;

  public final LabelShowView lsvPhone;

  public final LabelShowView lsvIdCard;

  public final LabelShowView lsvName;

  public final LabelShowView lsvBankNumb;

  public final TextView shortcutPayTxt;

  public final TitleLayout titleLayout;

  public final TextView noticeText;

  public final TextViewDrawable drawableText;

  public final TextView tvTip;

  /**
   * Bound card data; only a subclass assigns it, and nothing in this class reads it.
   */
  protected CreditUserInfo cardItem;

  /**
   * Inverse listeners read this without a lock on each text change; when it is null, their writes
   * are skipped.
   */
  protected AddBankCardViewModel viewModel;

  protected AddBankCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeButton sendCodeButton, Button submitButton, CheckBox agreeCheckBox,
      EditText cardNoEdit, LabelShowView levBankName, LabelEditView levPhone,
      LabelEditView levBankNumb, LinearLayout llAgreement, LabelShowView lsvPhone,
      LabelShowView lsvIdCard, LabelShowView lsvName, LabelShowView lsvBankNumb, TextView shortcutPayTxt,
      TitleLayout titleLayout, TextView noticeText, TextViewDrawable drawableText, TextView tvTip) {
    // The layout root and the local field count go to ViewDataBinding first; the count sets how
    // many observed fields a subclass can register.
    super(_bindingComponent, _root, _localFieldCount);
    this.sendCodeButton = sendCodeButton;
    this.submitButton = submitButton;
    this.agreeCheckBox = agreeCheckBox;
    this.cardNoEdit = cardNoEdit;
    this.levBankName = levBankName;
    this.levPhone = levPhone;
    this.levBankNumb = levBankNumb;
    this.llAgreement = llAgreement;
    this.lsvPhone = lsvPhone;
    this.lsvIdCard = lsvIdCard;
    this.lsvName = lsvName;
    this.lsvBankNumb = lsvBankNumb;
    this.shortcutPayTxt = shortcutPayTxt;
    this.titleLayout = titleLayout;
    this.noticeText = noticeText;
    this.drawableText = drawableText;
    this.tvTip = tvTip;
  }
}
