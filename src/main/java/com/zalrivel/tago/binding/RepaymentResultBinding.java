/*
 * Holds the repayment result screen's two buttons, its TitleLayout (in the field named button) and
 * two texts. It also holds the view model that a subclass binds the button clicks to.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.RepaymentResultViewModel;

public abstract class RepaymentResultBinding extends ViewDataBinding {
  public final Button btnPrimary;

  public final Button btnSecondary;

  public final TitleLayout button;

  public final TextView tvCompany;

  public final TextView tvState;

  /**
   * Assigned by the subclass's setViewModel and read there when click commands are rebound.
   */
  protected RepaymentResultViewModel viewModel;

  protected RepaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrimary, Button btnSecondary, TitleLayout button, TextView tvCompany,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.button = button;
    this.tvCompany = tvCompany;
    this.tvState = tvState;
  }
}
