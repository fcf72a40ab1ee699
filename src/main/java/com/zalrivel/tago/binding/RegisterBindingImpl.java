/*
 * Shows the view model's verification code in phoneText and keeps it current by observing the
 * ObservableField returned by getPhoneVerificationCode. setViewModel and a change of that field
 * each set a dirty bit and ask for a rebind. executeBindings then re-registers the field in
 * observer slot 0 and copies its value into the text. Dirty bits are read and cleared under the
 * instance lock, so a change that lands during a pass sets a fresh bit and leads to another pass.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.lib.widget.VerificationCodeButton;
import com.zalrivel.tago.R;
import com.zalrivel.tago.viewmodel.RegisterViewModel;

public class RegisterBindingImpl extends RegisterBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Three views found by id fill slots 3 to 5. Slots 1 and 2 are the tagged form layout and
    // phone text, and slot 0 is the root, so the array holds 6.
    sViewsWithIds.put(R.id.et_verification_code, 3);
    sViewsWithIds.put(R.id.verificationCodeButton, 4);
    sViewsWithIds.put(R.id.btn_register, 5);
  }
  private final ConstraintLayout mboundView0;

  public RegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single observer slot used for the code field.
    super(bindingComponent, root, 1
        , (Button) bindings[5]
        , (VerificationCodeButton) bindings[4]
        , (LinearLayout) bindings[1]
        , (EditText) bindings[3]
        , (TextView) bindings[2]
        );
    this.formLayout.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.phoneText.setTag(null);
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
      // 0x4 is the full-refresh bit. It falls inside the 0x7 mask, so the first pass after
      // construction reads the code even before a view model is set.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (3 == variableId) {
      setViewModel((RegisterViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(RegisterViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x2 marks a new view model. The next pass calls getPhoneVerificationCode() again and moves the registration
      // to the new field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the code field registered in executeBindings; any other slot is ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCode((ObservableField<String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
    switch (fieldId) {
      // Field id 0 stands for a change of the whole observable, which is what ObservableField.set
      // reports. Returning true makes the library schedule a rebind.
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
    String viewModelCodeGet = null;
    RegisterViewModel viewModel = this.viewModel;
    ObservableField<String> viewModelCode = null;

    // Any of the three bits reloads the code, because both a new view model and a changed field
    // can change the shown text.
    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
          // read viewModel.code
          viewModelCode = viewModel.getPhoneVerificationCode();
        }
        // Registration runs even when the field is null, which drops the observer from a previous
        // field. A null view model therefore shows null text and observes nothing.
        updateRegistration(0, viewModelCode);


        if (viewModelCode != null) {
          // read viewModel.code.get()
          viewModelCodeGet = viewModelCode.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.phoneText, viewModelCodeGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.code
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
