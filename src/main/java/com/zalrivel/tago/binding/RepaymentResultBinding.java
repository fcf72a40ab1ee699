package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.RepaymentResultViewModel;

/**
 * Base binding for the repayment result layout. Each view is a final field filled once through the
 * constructor. The view model field is left for the subclass to bind.
 */
public abstract class RepaymentResultBinding extends ViewDataBinding {
  public final Button primaryButton;

  public final Button secondaryButton;

  public final TitleLayout titleLayout;

  public final TextView companyText;

  public final TextView stateText;

  protected RepaymentResultViewModel viewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks. RepaymentResultBindingImpl
   * passes 0.
   */
  protected RepaymentResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button primaryButton, Button secondaryButton, TitleLayout titleLayout, TextView companyText,
      TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleLayout = titleLayout;
    this.companyText = companyText;
    this.stateText = stateText;
  }
}
