/*
 * Wires the two result buttons to the view model's commands: btnPrimary gets
 * getBorrowingBillCommand and btnSecondary gets getHomeCommand. The commands are read only when
 * the view model is replaced or everything is invalidated. A command swapped inside an existing
 * view model therefore does not reach the buttons until setViewModel or invalidateAll runs again.
 * No observable fields are watched, which is why onFieldChange returns false.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.RepaymentResultViewModel;

public class RepaymentResultBindingImpl extends RepaymentResultBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The title and both texts are found by id in slots 3 to 5; slots 1 and 2 are the tagged
    // buttons and slot 0 is the root.
    sViewsWithIds.put(R.id.title, 3);
    sViewsWithIds.put(R.id.tv_state, 4);
    sViewsWithIds.put(R.id.tv_company, 5);
  }
  private final LinearLayout mboundView0;

  public RepaymentResultBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RepaymentResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5 goes to tvCompany and slot 4 to tvState, matching the id map where tv_company is
    // 5 and tv_state is 4.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (Button) bindings[2]
        , (TitleLayout) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        );
    // The buttons and the root were found by their binding tags, which are reset once mapped.
    this.btnPrimary.setTag(null);
    this.btnSecondary.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 2 is this layout's view model; other ids return false.
    if (2 == variableId) {
      setViewModel((RepaymentResultViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(RepaymentResultViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableValue<Action> viewModelBorrowingBillCommand = null;
    ObservableValue<Action> viewModelHomeCommand = null;
    RepaymentResultViewModel viewModel = this.viewModel;

    // With a null view model, both commands stay null and are still passed to bindClickCommand
    // below.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // read viewModel.borrowingBillCommand
      viewModelBorrowingBillCommand = viewModel.getBorrowingBillCommand();
      // read viewModel.homeCommand
      viewModelHomeCommand = viewModel.getHomeCommand();
    }
    // The same 0x3 mask guards the writes, so the first pass after construction (flag 0x2) binds
    // both buttons even before a view model is set.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingUtils.bindClickCommand(this.btnPrimary, viewModelBorrowingBillCommand, false);
      BindingUtils.bindClickCommand(this.btnSecondary, viewModelHomeCommand, false);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
    flag mapping end*/
}
