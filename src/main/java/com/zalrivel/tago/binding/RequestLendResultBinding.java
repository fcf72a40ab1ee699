/*
 * Gives the lend result screen direct references to its views, filled once by a subclass
 * constructor from the inflated layout. The final fields cannot be swapped later, so code holding
 * this binding can keep the view references for its whole life. viewModel is the only mutable
 * state; it is protected, so only subclasses or this package assign it.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.RequestLendResultViewModel;

/**
 * Base binding for the lend result layout: two buttons, a grid, a line, a title and five value
 * texts as final fields. The view model is left for the subclass to bind.
 */
public abstract class RequestLendResultBinding extends ViewDataBinding {
  public final Button btnPrimary;

  public final Button btnSecondary;

  public final LinearLayout contentLayout;

  /**
   * This is the androidx GridLayout, not the platform widget, as the import shows.
   */
  public final GridLayout gridlayout;

  /**
   * A plain View, so only View methods are available on it without a cast.
   */
  public final View line;

  public final TitleLayout titleLayout;

  public final TextView tvCompany;

  public final TextView tvPerMonth;

  public final TextView tvPeriods;

  public final TextView tvState;

  public final TextView tvTotal;

  /**
   * Left unset by this class; a subclass is expected to assign it.
   */
  protected RequestLendResultViewModel viewModel;

  protected RequestLendResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPrimary, Button btnSecondary, LinearLayout contentLayout, GridLayout gridlayout,
      View line, TitleLayout titleLayout, TextView tvCompany, TextView tvPerMonth,
      TextView tvPeriods, TextView tvState, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPrimary = btnPrimary;
    this.btnSecondary = btnSecondary;
    this.contentLayout = contentLayout;
    this.gridlayout = gridlayout;
    this.line = line;
    this.titleLayout = titleLayout;
    this.tvCompany = tvCompany;
    this.tvPerMonth = tvPerMonth;
    this.tvPeriods = tvPeriods;
    this.tvState = tvState;
    this.tvTotal = tvTotal;
  }
}
