package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.viewmodel.RequestLoanViewModel;

/**
 * Base binding for the loan request layout. divider is a plain View found by id and is never
 * bound.
 */
public abstract class RequestLoanBinding extends ViewDataBinding {
  public final Button submitButton;

  public final EditText amountEdit;

  public final ImageView iconImage;

  public final View divider;

  public final LabelShowView firstLabelView;

  public final LabelShowView secondLabelView;

  protected RequestLoanViewModel viewModel;

  /**
   * RequestLoanBindingImpl passes 1 local field: slot 0 is the amount LiveData.
   */
  protected RequestLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText amountEdit, ImageView iconImage, View divider,
      LabelShowView firstLabelView, LabelShowView secondLabelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.amountEdit = amountEdit;
    this.iconImage = iconImage;
    this.divider = divider;
    this.firstLabelView = firstLabelView;
    this.secondLabelView = secondLabelView;
  }
}
