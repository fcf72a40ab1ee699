/*
 * Holds the views of the grant result layout: two buttons in a button row and two text views for
 * state and fee. It also holds the view model variable that the subclass reads when a button is
 * clicked.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.GrantResultViewModel;

public abstract class GrantResultBinding extends ViewDataBinding {
  public final Button btnPrimary;

  public final Button btnSecondary;

  public final LinearLayout buttonLayout;

  public final TextView tvServiceFee;

  public final TextView tvState;

  /**
   * Null until set; clicks do nothing while it is null.
   */
  protected GrantResultViewModel viewModel;

  protected GrantResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrimary, Button btnSecondary, LinearLayout buttonLayout, TextView tvServiceFee,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.buttonLayout = buttonLayout;
    this.tvServiceFee = tvServiceFee;
    this.tvState = tvState;
  }
}
