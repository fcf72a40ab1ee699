/*
 * Binds the register layout to a RegisterViewModel in both directions. executeBindings reads the
 * phone, password and verification code fields into firstEditText, secondEditText and
 * thirdEditText. It also attaches the register, send-code and agreement commands. In the other
 * direction, the three watcher objects write each edit back into its field. Each field is
 * registered as an observable, so a change sets one dirty bit and the next bind updates only that
 * view. The bits are 0x1 for the verification code, 0x2 for the password, 0x4 for the phone, 0x8
 * for a new view model and 0x10 for a full invalidate.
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
import com.zalrivel.tago.R;
import com.zalrivel.tago.viewmodel.RegisterViewModel;

public class RegisterBinding extends RegisterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 8 to 10 are found by id. Slots 0 to 7 are the root and the views bound here, found
     * through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.til_password, 8);
        sViewsWithIds.put(R.id.ll_agreement, 9);
        sViewsWithIds.put(R.id.shortcutPayTxt, 10);
    }

    // views
    private final ConstraintLayout rootLayout;
    // inverse binding listeners, writing the edited text back into the view model
    private InverseBindingListener firstFieldWatcher = new FirstFieldWatcher(this);
    /**
     * These initializers run before the constructor body. The watchers therefore already exist
     * when the constructor's invalidateAll schedules the bind that attaches them.
     */
    private InverseBindingListener thirdFieldWatcher = new ThirdFieldWatcher(this);
    private InverseBindingListener secondFieldWatcher = new SecondFieldWatcher(this);
    // dirty flag
    private long dirtyFlags = -1;

    public RegisterBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RegisterBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objs) {
        // 3 is the number of tracked observables. objs[3], objs[2] and objs[4] become the first,
        // second and third edit texts, in the order RegisterBaseBinding's constructor takes them.
        super(bindingComponent, root, 3
                , (Button) objs[7]
                , (com.zalrivel.lib.widget.VerificationCodeButton) objs[5]
                , (CheckBox) objs[6]
                , (LinearLayout) objs[1]
                , (EditText) objs[3]
                , (EditText) objs[2]
                , (EditText) objs[4]
                , (android.widget.LinearLayout) objs[9]
                , (TextView) objs[10]
                , (RelativeLayout) objs[8]
        );
        // initialize
        this.registerButton.setTag(null);
        this.btnVerificationCode.setTag(null);
        this.agreementCheckBox.setTag(null);
        this.inputLayout.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.thirdEditText.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // A full invalidate is the only path that attaches the text listeners, so it must run
        // here.
        invalidateAll();
    }

    public void setViewModel(RegisterViewModel mainViewModel) {
        this.viewModel = mainViewModel;
        // Notify
        synchronized (this) {
            // Bit 0x8 re-reads all three fields and the commands, but it does not reattach the
            // listeners. The watchers read the view model afresh on each edit anyway.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    // local field ids: 0 = third field, 1 = second field, 2 = first field
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateRegistration calls in executeBindings: 0 is
        // getPhoneVerificationCode, 1 is getPassword and 2 is getPhone.
        switch (localFieldId) {
            case 0:
                // Local field 0 sets bit 0x1, which the 0x19 checks route to thirdEditText only.
                return onChangeFirstField((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeSecondField((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeThirdField((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstField(ObservableField<String> firstField, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole field changed, which is what ObservableField.set reports.
            // Returning true asks the base class for a rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSecondField(ObservableField<String> secondField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeThirdField(ObservableField<String> thirdField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so an edit that arrives mid-bind
            // sets fresh bits for another pass.
            this.dirtyFlags = 0;
        }
        RegisterViewModel viewModel = this.viewModel;
        ObservableValue<Boolean> viewModelAgreementAction = null;
        ObservableValue<Action> viewModelRegisterAction = null;
        ObservableValue<Action> viewModelCodeAction = null;
        ObservableField<String> viewModelThirdField = null;
        ObservableField<String> viewModelSecondField = null;
        ObservableField<String> viewModelFirstField = null;
        String thirdFieldValue = null;
        String secondFieldValue = null;
        String firstFieldValue = null;

        // 0x1f is the union of all five bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {


            // The commands change only with bits 0x8 (new view model) or 0x10 (full invalidate).
            if (((dirtyFlags & 0x18L) != 0) && viewModel != null) {
                // read viewModel.getAgreementCommand()
                viewModelAgreementAction = viewModel.getAgreementCommand();
                // read viewModel.getRegisterCommand()
                viewModelRegisterAction = viewModel.getRegisterCommand();
                // read viewModel.getSendCodeCommand()
                viewModelCodeAction = viewModel.getSendCodeCommand();
            }
            // Example: typing a code sets 0x1. 0x1 & 0x19 is nonzero while 0x1 & 0x1a and 0x1 &
            // 0x1c are zero, so only this field is re-read.
            if ((dirtyFlags & 0x19L) != 0) {


                // The registration after this moves the listener to the current field. When the
                // view model or field is null, it drops the listener and the value stays null.
                if (viewModel != null) {
                    // read viewModel.getPhoneVerificationCode()
                    viewModelThirdField = viewModel.getPhoneVerificationCode();
                }
                // observable field notification
                updateRegistration(0, viewModelThirdField);

                if (viewModelThirdField != null) {
                    thirdFieldValue = viewModelThirdField.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPassword()
                    viewModelSecondField = viewModel.getPassword();
                }
                // observable field notification
                updateRegistration(1, viewModelSecondField);

                if (viewModelSecondField != null) {
                    secondFieldValue = viewModelSecondField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getPhone()
                    viewModelFirstField = viewModel.getPhone();
                }
                // observable field notification
                updateRegistration(2, viewModelFirstField);

                if (viewModelFirstField != null) {
                    firstFieldValue = viewModelFirstField.get();
                }
            }
        }
        // These calls run even when the view model is null, passing null for each command.
        if ((dirtyFlags & 0x18L) != 0) {

            BindingUtils.bindClickCommand(this.registerButton, viewModelRegisterAction, false);
            BindingUtils.bindClickCommand(this.btnVerificationCode, viewModelCodeAction, false);
            CheckedAdapter.bindChecked(this.agreementCheckBox, viewModelAgreementAction);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // An edit echoes back here through the watcher and the field.
            // TextViewBindingAdapter.setText leaves the view unchanged when the text is the same,
            // so the echo does not loop or move the cursor.
            TextViewBindingAdapter.setText(this.firstEditText, firstFieldValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only bit 0x10, set by invalidateAll, reaches this. The listeners are therefore
            // attached at construction and again on any later invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, thirdFieldWatcher);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.secondEditText, secondFieldValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.thirdEditText, thirdFieldValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone passes every mask in executeBindings, so one pass sets all views and
            // attaches the listeners.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the view model's variable id, the same id setViewModel passes to
        // notifyPropertyChanged.
        if (3 == variableId) {
            setViewModel((RegisterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
