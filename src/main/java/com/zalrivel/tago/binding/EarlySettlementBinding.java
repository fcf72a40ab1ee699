/*
 * Holds typed references to the views of the early-settlement layout and the view model variable.
 * The subclass passes each view into the constructor once, and these final fields never change
 * afterwards.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.EarlySettlementViewModel;

public abstract class EarlySettlementBinding extends ViewDataBinding {
  public final Button button;

  public final LinearLayout glContainer;

  public final TextView textView5;

  public final TitleLayout title;

  public final TextView amountText;

  /**
   * Set by the subclass's setViewModel and null until then; with null the amount text shows the
   * 0.0 fallback.
   */
  protected EarlySettlementViewModel viewModel;

  protected EarlySettlementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout glContainer, TextView textView5, TitleLayout title,
      TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.glContainer = glContainer;
    this.textView5 = textView5;
    this.title = title;
    this.amountText = amountText;
  }
}
