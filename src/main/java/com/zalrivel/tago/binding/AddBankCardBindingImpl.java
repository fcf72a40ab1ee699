/*
 * Connects AddBankCardViewModel to the add-card form through bits in mDirtyFlags. setViewModel,
 * invalidateAll and the three LiveData callbacks only set bits and request a rebind.
 * executeBindings later takes the bits under the lock and re-reads just the LiveData and commands
 * whose bits are set. It then re-registers the observers and writes the values into the views.
 * getCardNoLiveData feeds levBankNumb and lsvBankNumb, getPhoneCodeLiveData feeds cardNoEdit, and
 * getPhoneNumLiveData feeds levPhone and lsvPhone. The three inverse listeners attached on the
 * first pass receive edits from cardNoEdit, levPhone and levBankNumb.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.lib.binding.adapter.checkbox.CheckedAdapter;
import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.lib.widget.TextViewDrawable;
import com.zalrivel.lib.widget.VerificationCodeButton;
import com.zalrivel.tago.R;
import com.zalrivel.tago.model.CreditUserInfo;
import com.zalrivel.tago.view.LabelEditView;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;
import com.zalrivel.tago.view.binding.LabelShowBindingAdapter;
import com.zalrivel.tago.viewmodel.AddBankCardViewModel;

/**
 * Dirty bits: 1 idNumber, 2 cardNo, 4 holderName (LiveData local ids 0 to 2), 8 view model, 32
 * invalidateAll. Each field mask is 40 plus that field's bit, e.g. 41 = 32 + 8 + 1 for idNumber.
 */
public class AddBankCardBindingImpl extends AddBankCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 10 to 17 are only handed to the base class; executeBindings never writes to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.textView, 11);
        sViewsWithIds.put(R.id.lsv_name, 12);
        sViewsWithIds.put(R.id.lsv_idCard, 13);
        sViewsWithIds.put(R.id.tv_lab, 14);
        sViewsWithIds.put(R.id.ll_agreement, 15);
        sViewsWithIds.put(R.id.shortcutPayTxt, 16);
        sViewsWithIds.put(R.id.tv_tip, 17);
    }

    private final LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings is true from construction until the constructor's
     * invalidateAll replaces it with 32.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each watcher is created once per binding and reused on every rebind.
     */
    private InverseBindingListener cardNoListener = new AddBankCardTextListener(this);
    private InverseBindingListener shortcutClickListener = new AddBankCardFormatListener(this);
    private InverseBindingListener bankClickListener = new AddBankCardInverseListener(this);

    public AddBankCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 18 slots: 0 is the root, 1 to 9 are the views whose tags the constructor
        // clears, and 10 to 17 are found by id through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private AddBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 matches the registration ids 0, 1 and 2 used in executeBindings and
        // onFieldChange.
        super(bindingComponent, root, 3, (VerificationCodeButton) bindings[7], (Button) bindings[9],
                (CheckBox) bindings[8], (EditText) bindings[6], (LabelShowView) bindings[1],
                (LabelEditView) bindings[2], (LabelEditView) bindings[4],
                (LinearLayout) bindings[15], (LabelShowView) bindings[3],
                (LabelShowView) bindings[13], (LabelShowView) bindings[12],
                (LabelShowView) bindings[5], (TextView) bindings[16], (TitleLayout) bindings[10],
                (TextView) bindings[14], (TextViewDrawable) bindings[11], (TextView) bindings[17]);
        // Tags that mapBindings matched these views by are cleared once the views are held in
        // fields.
        this.sendCodeButton.setTag(null);
        this.submitButton.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.cardNoEdit.setTag(null);
        this.levBankName.setTag(null);
        this.levPhone.setTag(null);
        this.levBankNumb.setTag(null);
        this.lsvPhone.setTag(null);
        this.lsvBankNumb.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Sets bit 32 so the first pass reads every value and attaches the watchers.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids match BR: 2 is vm and 6 is creditInfo. Any other id returns false to say this layout
        // has no such variable.
        if (2 == variableId) {
            setViewModel((AddBankCardViewModel) variable);
        } else if (6 == variableId) {
            // Variable id 6 only stores the handler into cardItem; it sets no dirty bit.
            setHandler((CreditUserInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AddBankCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is part of every mask in executeBindings, so a new view model refreshes all
            // fields and commands.
            this.mDirtyFlags |= 8;
        }
        // Id 2 is BR.vm; listeners registered on this binding for that property are told.
        notifyPropertyChanged(2);
        // Schedules a pass instead of running one, so several setters in one frame end in a single
        // executeBindings.
        super.requestRebind();
    }

    public void setHandler(CreditUserInfo handler) {
        this.cardItem = handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids here must match those given to updateLiveDataRegistration; an unknown id
        // returns false and schedules nothing.
        switch (localFieldId) {
        case 0:
            return onIdNumberChanged((MutableLiveData<String>) object, fieldId);
        case 1:
            // Worked path: the LiveData in slot 1 changes and the base class calls here with
            // fieldId 0. onCardNoChanged sets bit 2 and returns true. The next pass sees only mask
            // 42, so it re-reads getPhoneCodeLiveData and sets cardNoEdit's text.
            return onCardNoChanged((MutableLiveData<String>) object, fieldId);
        case 2:
            return onHolderNameChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 sets a bit; returning true tells the base class a rebind is needed.
     */
    private boolean onIdNumberChanged(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onCardNoChanged(MutableLiveData<String> liveData, int fieldId) {
        // Field id 0 is BR._all, the id reported for any LiveData change; other ids leave the
        // flags alone.
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onHolderNameChanged(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
        case 0:
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under one lock means a change arriving during this pass
        // sets a new bit and a new rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Read once into a local so the whole pass uses one view model, even if setViewModel runs
        // meanwhile.
        AddBankCardViewModel viewModel = this.viewModel;

        // Values start null and reach the views only under the same mask that filled them, so a
        // skipped section never writes its null.
        ObservableValue<Action> bankNameCommand = null;
        ObservableValue<Action> sendCodeCommand = null;
        ObservableValue<Action> submitCommand = null;
        ObservableValue<Boolean> agreeCheckedCommand = null;
        String idNumberValue = null;
        String cardNoValue = null;
        String holderNameValue = null;

        MutableLiveData<String> idNumber = null;
        MutableLiveData<String> cardNo = null;
        MutableLiveData<String> holderName = null;

        // 47 is the union of masks 41, 42 and 44, so the lookups are skipped when no relevant bit
        // is set.
        if ((dirtyFlags & 47) != 0) {
            if ((dirtyFlags & 41) != 0) {
                if (viewModel != null) {
                    // The LiveData from getCardNoLiveData is held in idNumber and shown in
                    // levBankNumb and lsvBankNumb.
                    idNumber = viewModel.getCardNoLiveData();
                }
                // Re-registering on each pass moves the observer to the current LiveData, or drops
                // it when idNumber is null.
                updateLiveDataRegistration(0, idNumber);

                if (idNumber != null) {
                    idNumberValue = idNumber.getValue();
                }
            }
            // Commands stay null with no view model and are then bound as null.
            if ((dirtyFlags & 40) != 0 && viewModel != null) {
                // All four share mask 40, so only a new view model or invalidateAll rebinds them;
                // a LiveData change never touches them.
                bankNameCommand = viewModel.getBankNameCommand();
                sendCodeCommand = viewModel.getSendCodeCommand();
                submitCommand = viewModel.getSubmitCommand();
                agreeCheckedCommand = viewModel.getBankCardEnabled();
            }
            if ((dirtyFlags & 42) != 0) {
                if (viewModel != null) {
                    // cardNo holds getPhoneCodeLiveData, which feeds cardNoEdit.
                    cardNo = viewModel.getPhoneCodeLiveData();
                }
                // As with slot 0, changes are observed only while the binding has a lifecycle
                // owner; without one the value is just read on each pass.
                updateLiveDataRegistration(1, cardNo);

                if (cardNo != null) {
                    cardNoValue = cardNo.getValue();
                }
            }
            if ((dirtyFlags & 44) != 0) {
                if (viewModel != null) {
                    // holderName holds getPhoneNumLiveData.
                    holderName = viewModel.getPhoneNumLiveData();
                }
                updateLiveDataRegistration(2, holderName);

                if (holderName != null) {
                    holderNameValue = holderName.getValue();
                }
            }
        }

        if ((dirtyFlags & 40) != 0) {
            BindingUtils.bindClickCommand(this.sendCodeButton, sendCodeCommand, false);
            BindingUtils.bindClickCommand(this.submitButton, submitCommand, false);
            CheckedAdapter.bindChecked(this.agreeCheckBox, agreeCheckedCommand);
            BindingUtils.bindClickCommand(this.levBankName, bankNameCommand, false);
        }
        // cardNoValue is null when the view model or its LiveData is null.
        if ((dirtyFlags & 42) != 0) {
            // TextViewBindingAdapter.setText leaves the view untouched when its text already has
            // the same content. Re-setting an equal value therefore does not move the cursor or
            // fire the watcher.
            TextViewBindingAdapter.setText(this.cardNoEdit, cardNoValue);
        }
        // bit 32 is only set by invalidateAll, so the watchers are attached once
        if ((dirtyFlags & 32) != 0) {
            // Only the textAttrChanged argument is given, so cardNoListener's onChange runs on
            // every edit of cardNoEdit.
            TextViewBindingAdapter.setTextWatcher(this.cardNoEdit, null, null, null, cardNoListener);
            LabelEditBindingAdapter.addValueWatcher(this.levPhone, shortcutClickListener);
            LabelEditBindingAdapter.addValueWatcher(this.levBankNumb, bankClickListener);
        }
        if ((dirtyFlags & 44) != 0) {
            // lsvPhone is filled from holderNameValue, the same value shown in levPhone.
            LabelEditBindingAdapter.setValue(this.levPhone, holderNameValue);
            LabelShowBindingAdapter.setValue(this.lsvPhone, holderNameValue);
        }
        if ((dirtyFlags & 41) != 0) {
            // lsvBankNumb shares idNumberValue with levBankNumb.
            LabelEditBindingAdapter.setValue(this.levBankNumb, idNumberValue);
            LabelShowBindingAdapter.setValue(this.lsvBankNumb, idNumberValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // True also for the initial -1 and for any bit set since the last pass.
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces, not ORs, pending bits; 32 alone satisfies every mask in executeBindings.
            mDirtyFlags = 32L;
        }
        // Bit 32 makes the next pass attach the watchers again as well as refresh everything.
        requestRebind();
    }
}
