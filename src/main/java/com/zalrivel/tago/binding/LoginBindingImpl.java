/*
 * Binds the login screen's views to a LoginViewModel. Five string fields are observed and pushed
 * into EditTexts, two command values are handed to click and checked adapters, and four click
 * listeners route to view-model actions. Changes flow through one dirty-flag word: setViewModel,
 * invalidateAll and the field handlers set bits, and executeBindings takes and clears them under
 * the lock. It then reloads only the fields whose masks match and writes only the views that
 * depend on them. Typed text flows back through the inverse listeners, and clicks pass through
 * PositionClickListener into onItemClick.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.lib.binding.adapter.checkbox.CheckedAdapter;
import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.lib.widget.VerificationCodeButton;
import com.zalrivel.tago.R;
import com.zalrivel.tago.ui.listener.PositionClickListener;
import com.zalrivel.tago.view.PicVerificationCodeButton;
import com.zalrivel.tago.viewmodel.LoginViewModel;

/**
 * Dirty bits: 0x1 to 0x10 stand for local ids 0 to 4 (phone code, psw pic code, phone, password,
 * phone pic code). 0x20 is the view model and 0x40 is full invalidation. Every field mask includes
 * 0x20 and 0x40.
 */
public class LoginBindingImpl extends LoginBinding implements PositionClickListener.ItemClickCallback {

    /**
     * Null means the layout includes no other layouts for mapBindings to resolve.
     */
    private final static ViewDataBinding.IncludedLayouts includes = null;
    private final static SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 16 to 22 are found by id only. Slot 0 is the root, and slots 1 to 15 carry binding
        // tags.
        viewsWithIds.put(R.id.center, 16);
        viewsWithIds.put(R.id.rl_psw_verification, 17);
        viewsWithIds.put(R.id.til_password, 18);
        viewsWithIds.put(R.id.rl_phone_verification, 19);
        viewsWithIds.put(R.id.ll_agreement, 20);
        viewsWithIds.put(R.id.tv_agreement, 21);
        viewsWithIds.put(R.id.tv_forget_password, 22);
    }

    // views
    private final ConstraintLayout rootLayout;

    /**
     * Each listener writes one EditText's text back into the view model. They are attached only
     * when bit 0x40 is set.
     */
    private InverseBindingListener captchaTextListener = new LoginInputWatcher(this);

    /**
     * Each listener is built with this binding, so it can read whichever view model is current
     * when the text changes.
     */
    private InverseBindingListener accountTextListener = new AccountTextListener(this);

    private InverseBindingListener passwordTextListener = new PasswordTextListener(this);

    private InverseBindingListener codeTextListener = new CodeTextListener(this);

    private InverseBindingListener phoneTextListener = new PhoneTextListener(this);

    private InverseBindingListener confirmTextListener = new ConfirmTextListener(this);

    // listeners

    private final View.OnClickListener registerClickListener;

    private final View.OnClickListener loginClickListener;

    private final View.OnClickListener backClickListener;

    private final View.OnClickListener agreementClickListener;

    /**
     * Starts at -1, so every bit is set and the binding is pending from construction.
     * invalidateAll at the end of the constructor replaces the value with 0x40.
     */
    private long dirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent component, View view) {
        // 23 covers slots 0 through 22.
        this(component, view, mapBindings(component, view, 23, includes, viewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // 5 is the number of local observable ids, 0 to 4, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5, (Button) objects[13], (PicVerificationCodeButton) objects[9]
                , (PicVerificationCodeButton) objects[4], (VerificationCodeButton) objects[11]
                , (CheckBox) objects[12], (RelativeLayout) objects[16], (LinearLayout) objects[1]
                , (LinearLayout) objects[6], (EditText) objects[5], (EditText) objects[7]
                , (EditText) objects[8], (EditText) objects[3], (EditText) objects[2]
                , (EditText) objects[10], (LinearLayout) objects[20], (RelativeLayout) objects[19]
                , (RelativeLayout) objects[17], (RelativeLayout) objects[18], (View) objects[15]
                , (TextView) objects[21], (TextView) objects[14], (TextView) objects[22]);

        // Clears the binding tags that mapBindings matched, in the same way the root layout's tag
        // is cleared below.
        this.loginButton.setTag(null);
        this.picCodeButton.setTag(null);
        this.picCodeButton2.setTag(null);
        this.btnVerificationCode.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.layout2.setTag(null);
        this.layout3.setTag(null);
        this.phoneInput.setTag(null);
        this.input2.setTag(null);
        this.input3.setTag(null);
        this.input4.setTag(null);
        this.input5.setTag(null);
        this.input6.setTag(null);

        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);

        this.divider.setTag(null);

        this.textView2.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);

        // The ids match onItemClick: 1 requests an SMS code, 2 logs in, 3 toggles the login type
        // and 4 opens the test activity.
        registerClickListener = new PositionClickListener(this, 3);
        // Following executeBindings: loginButton gets id 2 (login), btnVerificationCode gets id 1
        // (requestSmsCode), textView2 gets id 3 (toggleLoginType), and divider gets id 4
        // (openTestActivity).
        loginClickListener = new PositionClickListener(this, 2);
        backClickListener = new PositionClickListener(this, 1);
        agreementClickListener = new PositionClickListener(this, 4);

        // invalidate
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean setVariableSuccess = false;

        switch (variableId) {
            // Id 3 is the view model. Other ids return false.
            case 3:
                // The fall-through into default only breaks, so the result stays true.
                this.setViewModel((LoginViewModel) object);
                setVariableSuccess = true;
            default:
                break;
        }

        return setVariableSuccess;
    }

    public void setViewModel(LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x20 is in every field mask, so a new view model makes all five fields be read again
            // and re-registered.
            dirtyFlags |= 0x20L;
        }
        // notifyPropertyChanged(3) tells observers of this binding that the view-model property
        // changed. requestRebind then schedules executeBindings to act on bit 0x20.
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }

    // region interface
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0: {
                // These casts are unchecked. They hold because ids 0 to 4 are only ever registered
                // with ObservableField<String> values in executeBindings.
                return onCaptchaChanged((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return onCodeChanged((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return onAccountChanged((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            }
        }
        // Any other id is not registered by this binding, so it is ignored and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and reset under the lock. A field change that lands during the pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Locals start null. Each view write below uses exactly the same mask as the block that
        // loads its value, so a view receives null only when the view model or its field is null,
        // never because a block was skipped.
        ObservableValue<Action> viewModelLoginCommand = null;
        ObservableField<String> viewModelPassword = null;
        ObservableField<String> viewModelPswPicCode = null;
        ObservableField<String> viewModelPhone = null;
        ObservableValue<Boolean> viewModelAgreeCommand = null;
        LoginViewModel viewModel = this.viewModel;
        ObservableField<String> viewModelPhoneCode = null;
        ObservableField<String> viewModelPhonePicCode = null;
        String viewModelPasswordValue = null;
        String viewModelPswPicCodeValue = null;
        String viewModelPhoneValue = null;
        String viewModelPhoneCodeValue = null;
        String viewModelPhonePicCodeValue = null;

        // 0x7f covers every bit from 0x1 to 0x40, so any dirty state enters this block.
        long viewModelDirtyFlags = dirtyFlags & 0x7fL;
        if (viewModelDirtyFlags != 0) {

            // each observed text field is registered under its local field id so changes mark it dirty
            long viewModelDirtyFlags0 = dirtyFlags & 0x61L;
            // Example: the phone code field changes, and onCaptchaChanged sets 0x1. 0x1 & 0x61 is
            // nonzero, so this block reloads. The other masks (0x60, 0x62, 0x64, 0x68, 0x70) all
            // give 0 against 0x1, so only input6 is rewritten.
            if (viewModelDirtyFlags0 != 0) {
                if (viewModel != null) {
                    viewModelPhoneCode = viewModel.getPhoneCode();
                }
                // Registering id 0 again replaces the observer on the previous field, so the old
                // view model's field stops marking this binding dirty. A null field unregisters id
                // 0.
                updateRegistration(0, viewModelPhoneCode);
                if (viewModelPhoneCode != null) {
                    viewModelPhoneCodeValue = viewModelPhoneCode.get();
                }
            }

            // The commands are not observed, so only a new view model or full invalidation reloads
            // them.
            long viewModelDirtyFlags1 = dirtyFlags & 0x60L;
            if (viewModelDirtyFlags1 != 0) {
                if (viewModel != null) {
                    viewModelLoginCommand = viewModel.getLoginCommand();
                    viewModelAgreeCommand = viewModel.getAgreeCommand();
                }
            }

            long viewModelDirtyFlags2 = dirtyFlags & 0x62L;
            // 0x62 is bit 0x2 (psw pic code, local id 1) plus the view-model and invalidate bits.
            if (viewModelDirtyFlags2 != 0) {
                if (viewModel != null) {
                    viewModelPswPicCode = viewModel.getPswPicCode();
                }
                updateRegistration(1, viewModelPswPicCode);
                if (viewModelPswPicCode != null) {
                    viewModelPswPicCodeValue = viewModelPswPicCode.get();
                }
            }

            long viewModelDirtyFlags3 = dirtyFlags & 0x64L;
            // 0x64 is bit 0x4 (phone, local id 2) plus 0x20 and 0x40.
            if (viewModelDirtyFlags3 != 0) {
                if (viewModel != null) {
                    viewModelPhone = viewModel.getPhone();
                }
                updateRegistration(2, viewModelPhone);
                if (viewModelPhone != null) {
                    viewModelPhoneValue = viewModelPhone.get();
                }
            }

            long viewModelDirtyFlags4 = dirtyFlags & 0x68L;
            // 0x68 is bit 0x8 (password, local id 3) plus 0x20 and 0x40.
            if (viewModelDirtyFlags4 != 0) {
                if (viewModel != null) {
                    viewModelPassword = viewModel.getPassword();
                }
                updateRegistration(3, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordValue = viewModelPassword.get();
                }
            }

            long viewModelDirtyFlags5 = dirtyFlags & 0x70L;
            // 0x70 is bit 0x10 (phone pic code, local id 4) plus 0x20 and 0x40.
            if (viewModelDirtyFlags5 != 0) {
                if (viewModel != null) {
                    viewModelPhonePicCode = viewModel.getPhonePicCode();
                }
                updateRegistration(4, viewModelPhonePicCode);
                if (viewModelPhonePicCode != null) {
                    viewModelPhonePicCodeValue = viewModelPhonePicCode.get();
                }
            }
        }
        // Click listeners and text watchers are attached only on full invalidation. Both read
        // this.viewModel at event time, so swapping the model needs no reattach.
        if ((dirtyFlags & 0x40L) != 0) {


            // binding  setOnClickListener
            this.loginButton.setOnClickListener(loginClickListener);
            // binding  setOnClickListener
            this.btnVerificationCode.setOnClickListener(backClickListener);
            // binding  setListeners
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, captchaTextListener);
            // binding  setListeners
            TextViewBindingAdapter.setTextWatcher(this.input2, null, null, null, accountTextListener);
            // binding  setListeners
            TextViewBindingAdapter.setTextWatcher(this.input3, null, null, null, passwordTextListener);
            // binding  setListeners
            TextViewBindingAdapter.setTextWatcher(this.input4, null, null, null, codeTextListener);
            // binding  setListeners
            TextViewBindingAdapter.setTextWatcher(this.input5, null, null, null, phoneTextListener);
            // binding  setListeners
            TextViewBindingAdapter.setTextWatcher(this.input6, null, null, null, confirmTextListener);
            // binding  setOnClickListener
            this.divider.setOnClickListener(agreementClickListener);
            // binding  setOnClickListener
            this.textView2.setOnClickListener(registerClickListener);
        }


        // This uses the same 0x60 mask as the block that loads the commands. A change to one text
        // field therefore never rebinds the command adapters.
        long viewModelDirtyFlags6 = dirtyFlags & 0x60L;
        if (viewModelDirtyFlags6 != 0) {
            // When the view model is null, the null commands are still passed to the adapters.
            BindingUtils.bindClickCommand(this.picCodeButton, viewModelLoginCommand, false);
            // Both pic-code buttons get the login command rather than a code command.
            BindingUtils.bindClickCommand(this.picCodeButton2, viewModelLoginCommand, false);
            CheckedAdapter.bindChecked(this.agreementCheckBox, viewModelAgreeCommand);
        }

        long phoneInputDirtyFlags = dirtyFlags & 0x68L;
        if (phoneInputDirtyFlags != 0) {
            // phoneInput shows the value of getPassword(), which is local id 3 and bit 0x8.
            TextViewBindingAdapter.setText(this.phoneInput, viewModelPasswordValue);
        }

        long input2DirtyFlags = dirtyFlags & 0x64L;
        if (input2DirtyFlags != 0) {
            // input2 and input5 both show the phone value, and both watchers write it back, so
            // editing one refreshes the other. TextViewBindingAdapter.setText leaves a view alone
            // when its text already matches.
            TextViewBindingAdapter.setText(this.input2, viewModelPhoneValue);
            TextViewBindingAdapter.setText(this.input5, viewModelPhoneValue);
        }

        long input3DirtyFlags = dirtyFlags & 0x70L;
        if (input3DirtyFlags != 0) {
            // input3 shows the phone pic code (bit 0x10), the field its watcher writes.
            TextViewBindingAdapter.setText(this.input3, viewModelPhonePicCodeValue);
        }

        long input4DirtyFlags = dirtyFlags & 0x62L;
        if (input4DirtyFlags != 0) {
            // input4 shows the psw pic code, local id 1 and bit 0x2.
            TextViewBindingAdapter.setText(this.input4, viewModelPswPicCodeValue);
        }

        long input6DirtyFlags = dirtyFlags & 0x61L;
        if (input6DirtyFlags != 0) {
            // input6 shows the phone code, local id 0 and bit 0x1.
            TextViewBindingAdapter.setText(this.input6, viewModelPhoneCodeValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a leftover field bit that arrived during
            // the previous pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x40, which every mask includes, so the next pass reloads all fields and
            // attaches the listeners.
            this.dirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings. The 0x40 bit was set under the lock first, so
        // the scheduled pass sees it.
        requestRebind();
    }
    // endregion interface

    @Override
    public final void onItemClick(int bindingId, View view) {
        // Each case reads this.viewModel when clicked. A null view model ignores the click.
        switch (bindingId) {
            // Id 1 is attached to btnVerificationCode.
            case 1: {
                // Find reference
                LoginViewModel viewModel = this.viewModel;
                boolean hasNonNullReference = (viewModel != null);

                if (hasNonNullReference) {
                    viewModel.requestSmsCode();
                }
                break;
            }
            // Id 2 is attached to loginButton.
            case 2: {
                // Find reference
                LoginViewModel viewModel = this.viewModel;
                boolean hasNonNullReference = (viewModel != null);

                if (hasNonNullReference) {
                    viewModel.login();
                }
                break;
            }
            // Id 3 is attached to textView2.
            case 3: {
                // Find reference
                LoginViewModel viewModel = this.viewModel;
                boolean hasNonNullReference = (viewModel != null);

                if (hasNonNullReference) {
                    viewModel.toggleLoginType();
                }
                break;
            }
            // Id 4 is attached to divider.
            case 4: {
                // Find reference
                LoginViewModel viewModel = this.viewModel;
                boolean hasNonNullReference = (viewModel != null);

                if (hasNonNullReference) {
                    viewModel.openTestActivity();
                }
                break;
            }
        }
    }

    /**
     * Local id 2 (phone). Only fieldId 0, a change of the whole value, sets bit 0x4. Other
     * property ids return false and cause no rebind.
     */
    private boolean onPhoneChanged(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            // Returning true makes the framework request a rebind, and the set bit limits that
            // pass to the phone views input2 and input5.
            return true;
        }
        return false;
    }

    /**
     * Local id 1 (psw pic code) sets bit 0x2, which the input4 update reads.
     */
    private boolean onCodeChanged(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            // Returning true requests a rebind limited by mask 0x62 to input4.
            return true;
        }
        return false;
    }

    /**
     * Local id 3 (password) sets bit 0x8, which the phoneInput update reads.
     */
    private boolean onAccountChanged(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            // Returning true requests a rebind limited by mask 0x68 to phoneInput.
            return true;
        }
        return false;
    }

    /**
     * Local id 4 (phone pic code) sets bit 0x10, which the input3 update reads.
     */
    private boolean onPasswordChanged(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            // Returning true requests a rebind limited by mask 0x70 to input3.
            return true;
        }
        return false;
    }

    /**
     * Local id 0 (phone code) sets bit 0x1, which the input6 update reads.
     */
    private boolean onCaptchaChanged(ObservableField<String> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true requests a rebind limited by mask 0x61 to input6.
            return true;
        }
        return false;
    }
}
