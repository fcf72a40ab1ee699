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
 * Base binding for the lend result layout: two buttons, a grid, a divider, a title and five value
 * texts as final fields. The view model is left for the subclass to bind.
 */
public abstract class RequestLendResultBinding extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final LinearLayout contentLayout;

  public final GridLayout gridLayout;

  public final View divider;

  public final TitleLayout titleLayout;

  public final TextView firstValueText;

  public final TextView secondValueText;

  public final TextView thirdValueText;

  public final TextView fourthValueText;

  public final TextView fifthValueText;

  protected RequestLendResultViewModel viewModel;

  /**
   * Arguments must follow the field order. The five value TextViews share one type, so a swapped
   * pair still compiles but shows values in the wrong place.
   */
  protected RequestLendResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, LinearLayout contentLayout, GridLayout gridLayout,
      View divider, TitleLayout titleLayout, TextView firstValueText, TextView secondValueText,
      TextView thirdValueText, TextView fourthValueText, TextView fifthValueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.gridLayout = gridLayout;
    this.divider = divider;
    this.titleLayout = titleLayout;
    this.firstValueText = firstValueText;
    this.secondValueText = secondValueText;
    this.thirdValueText = thirdValueText;
    this.fourthValueText = fourthValueText;
    this.fifthValueText = fifthValueText;
  }
}
