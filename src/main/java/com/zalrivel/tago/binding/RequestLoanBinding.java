/*
 * Holds the loan request form's views and the view model that RequestLoanBindingImpl binds them
 * to. The views are a submit button, the amount field with its clear icon, two LabelShowView rows,
 * a divider and a permission view. The fields are set once in the constructor; divider and
 * permissionView are typed only as View.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.viewmodel.RequestLoanViewModel;

public abstract class RequestLoanBinding extends ViewDataBinding {
  public final Button submitButton;

  public final EditText etAmount;

  public final ImageView ivClear;

  public final View divider;

  public final LabelShowView lsvBorrowingPeriod;

  public final LabelShowView lsvBorrowingType;

  public final View permissionView;

  /**
   * Read by RequestLoanTextListener on each edit; when it is null, that listener skips its write.
   */
  protected RequestLoanViewModel viewModel;

  protected RequestLoanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, EditText etAmount, ImageView ivClear, View divider,
      LabelShowView lsvBorrowingPeriod, LabelShowView lsvBorrowingType, View permissionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.etAmount = etAmount;
    this.ivClear = ivClear;
    this.divider = divider;
    this.lsvBorrowingPeriod = lsvBorrowingPeriod;
    this.lsvBorrowingType = lsvBorrowingType;
    this.permissionView = permissionView;
  }
}
