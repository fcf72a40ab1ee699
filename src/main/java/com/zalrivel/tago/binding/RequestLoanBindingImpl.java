/*
 * Binds the loan request form both ways: the view model's amount LiveData fills etAmount, and
 * edits in etAmount flow back into it through RequestLoanTextListener. Dirty bits split the work:
 * 0x1 when the amount changes, 0x2 when the view model is replaced and 0x4 for a full refresh.
 * Click commands for submit, clear, term and purpose are rebound only on 0x2 or 0x4, and the
 * amount text on any bit. The text watcher is installed only on 0x4, so typing re-sets the text
 * but leaves the clicks and the watcher alone.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.viewmodel.RequestLoanViewModel;

public class RequestLoanBindingImpl extends RequestLoanBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only the divider (slot 6) and the permission tip (slot 7) are found by id. Slots 1 to 5 are the tagged bound views, and slot
    // 0 is the root.
    sViewsWithIds.put(R.id.separator_left, 6);
    sViewsWithIds.put(R.id.permission_view, 7);
  }
  private final LinearLayout mboundView0;
  // writes the edited amount back to the view model
  private InverseBindingListener mInputListener = new RequestLoanTextListener(this);

  public RequestLoanBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RequestLoanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves observer slot 0 for the amount LiveData.
    super(bindingComponent, root, 1
        , (Button) bindings[5]
        , (EditText) bindings[1]
        , (ImageView) bindings[2]
        , (View) bindings[6]
        , (LabelShowView) bindings[3]
        , (LabelShowView) bindings[4]
        , (View) bindings[7]
        );
    // The five tagged views have their binding tags reset after mapping; the divider and
    // permission view, found by id, are left as they are.
    this.submitButton.setTag(null);
    this.etAmount.setTag(null);
    this.ivClear.setTag(null);
    this.lsvBorrowingPeriod.setTag(null);
    this.lsvBorrowingType.setTag(null);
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
      // Only 0x4 triggers the text watcher setup, so the invalidateAll call in the constructor is
      // what attaches mInputListener to etAmount.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 2 is this layout's view model; other ids return false.
    if (2 == variableId) {
      setViewModel((RequestLoanViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(RequestLoanViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the amount LiveData registered in executeBindings; other slots report no
        // change.
        return onChangeViewModelInput((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelInput(MutableLiveData<String> ViewModelInput, int fieldId) {
    switch (fieldId) {
      // A LiveData change arrives with field id 0. Setting 0x1 refreshes only the amount text on
      // the next pass.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ObservableValue<Action> viewModelSubmitCommand = null;
    ObservableValue<Action> viewModelPurposeCommand = null;
    ObservableValue<Action> viewModelClearCommand = null;
    String viewModelAmountGet = null;
    RequestLoanViewModel viewModel = this.viewModel;
    ObservableValue<Action> viewModelTermCommand = null;
    LiveData<String> viewModelAmount = null;

    if ((dirtyFlags & 0x7L) != 0) {

            // Commands are read only for a new view model or a full refresh, so an amount change
            // does not touch the click bindings.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.getSubmitCommand();
                        // read viewModel.purposeCommand
                        viewModelPurposeCommand = viewModel.getPurposeCommand();
                        // read viewModel.clearCommand
                        viewModelClearCommand = viewModel.getClearCommand();
                        // read viewModel.termCommand
                        viewModelTermCommand = viewModel.getTermCommand();
                    }
            }


        if (viewModel != null) {
            // read viewModel.amount
            viewModelAmount = viewModel.getAmount();
        }
        // Registering a null LiveData drops any earlier observer. The LiveData is observed only
        // once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, viewModelAmount);


        if (viewModelAmount != null) {
            // read viewModel.amount.getValue()
            viewModelAmountGet = viewModelAmount.getValue();
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        BindingUtils.bindClickCommand(this.submitButton, viewModelSubmitCommand, false);
        BindingUtils.bindClickCommand(this.ivClear, viewModelClearCommand, false);
        BindingUtils.bindClickCommand(this.lsvBorrowingPeriod, viewModelTermCommand, false);
        BindingUtils.bindClickCommand(this.lsvBorrowingType, viewModelPurposeCommand, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // For example, typing "500" makes mInputListener set amount to "500", the LiveData
        // observer sets 0x1, and this pass writes "500" back. TextViewBindingAdapter.setText skips
        // text that has not changed, so the write-back does not fire the watcher again.
        TextViewBindingAdapter.setText(this.etAmount, viewModelAmountGet);
    }
    if ((dirtyFlags & 0x4L) != 0) {

        // The before, on and after callbacks are null and only the inverse listener is attached.
        // Because 0x4 is set only by invalidateAll, this runs on full refreshes, not on each edit.
        TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, null, mInputListener);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.amount
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
