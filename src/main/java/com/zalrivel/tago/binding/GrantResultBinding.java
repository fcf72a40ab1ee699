package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.GrantResultViewModel;

/**
 * View references for the grant result screen. buttonLayout is the layout root.
 */
public abstract class GrantResultBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final Button cancelButton;

  public final LinearLayout buttonLayout;

  public final TextView serviceFeeText;

  public final TextView stateText;

  protected GrantResultViewModel viewModel;

  /**
   * The two Buttons share a type, and so do the two TextViews. Swapped arguments compile, so this
   * order must match the subclass.
   */
  protected GrantResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, Button cancelButton, LinearLayout buttonLayout, TextView serviceFeeText,
      TextView stateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.buttonLayout = buttonLayout;
    this.serviceFeeText = serviceFeeText;
    this.stateText = stateText;
  }
}
