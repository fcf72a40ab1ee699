/*
 * Keeps the basic information form and BasicInfoViewModel in sync in both directions.
 * executeBindings reads the name, id card and contact ObservableFields, registers each one in
 * observer slots 0 to 2, and writes their values into the inputs. onFieldChange turns later
 * changes of those fields into dirty bits and a rebind. The four inverse listeners are attached
 * once on the full pass and copy user edits back into the view model. The two click commands are
 * reread only when the view model is replaced or everything is invalidated.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.model.ContactEntity;
import com.zalrivel.tago.view.LabelEditView;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.view.binding.LabelEditBindingAdapter;
import com.zalrivel.tago.viewmodel.BasicInfoViewModel;

/**
 * Two-way binding of BasicInfoViewModel. Three observable fields (name, id card, contact) feed the
 * inputs, and edits in the four inputs flow back through the inverse listeners.
 */
public class BasicInfoBindingImpl extends BasicInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 9 are views found by id; slots 0 to 6 come from binding tags. All indices
        // stay below the count 10.
        sViewsWithIds.put(R.id.tv_lab, 7);
        sViewsWithIds.put(R.id.btn_code, 8);
        sViewsWithIds.put(R.id.line, 9);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mContactNameListener = new ContactNameInverseListener(this);
    /**
     * Each listener holds this binding and reads its current viewModel when an edit arrives, so
     * the same four objects serve every view model.
     */
    private InverseBindingListener mContactMobileListener = new ContactMobileInverseListener(this);
    private InverseBindingListener mIdCardListener = new BasicInfoIdCardWatcher(this);
    private InverseBindingListener mNameListener = new BasicInfoNameWatcher(this);
    // dirty bits: 0x1 name field, 0x2 id card field, 0x4 contact field,
    // 0x8 viewModel, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mRoot;

    public BasicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 to 6 come from binding tags and 7 to 9 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BasicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 name field, 1 id card field, 2 contact field. These match the
        // updateRegistration ids and the onFieldChange cases.
        super(bindingComponent, root, 3
            , (ImageView) bindings[8]
            , (Button) bindings[6]
            , (EditText) bindings[3]
            , (LabelEditView) bindings[4]
            , (LabelEditView) bindings[2]
            , (LabelEditView) bindings[1]
            , (View) bindings[9]
            , (LabelShowView) bindings[5]
            , (TextView) bindings[7]
            );
        // Only tagged views have a tag to clear. btnCode, line and tvLab in slots 7 to 9 were
        // found by id.
        this.saveButton.setTag(null);
        this.nameInput.setTag(null);
        this.levContactPhone.setTag(null);
        this.idCardField.setTag(null);
        this.nameField.setTag(null);
        this.lsvName.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Bit 0x10 makes the first pass read all fields, bind both commands and attach the four
        // watchers.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a field change during the pass
        // schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the whole pass uses one view model even if setViewModel runs in the
        // meantime.
        BasicInfoViewModel viewModel = this.viewModel;
        // Values start as null and are written to a view only under the same mask that reread
        // them, so a view not covered by the dirty bits keeps its old value.
        ObservableValue<Action> confirmCommand = null;
        java.lang.String idCardValue = null;
        java.lang.String contactEntityContactMobile = null;
        java.lang.String nameValue = null;
        java.lang.String contactEntityContactName = null;
        ObservableValue<Action> submitCommand = null;

        // Each mask joins one field bit with 0x8 viewModel and 0x10 all. For example, 0x19 =
        // 0x10|0x8|0x1 rereads the name field when that field, the viewModel or everything
        // changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<java.lang.String> viewModelNameField = null;
                // A null viewModel registers nothing in slot 0, which drops the observer of any
                // earlier field, and writes null to nameField.
                if (viewModel != null) {
                    // read viewModel.getNameField()
                    viewModelNameField = viewModel.getNameField();
                }
                // Registration runs on every matching pass so that, after a viewModel change, slot
                // 0 observes the current field and not the previous one.
                updateRegistration(0, viewModelNameField);
                if (viewModelNameField != null) {
                    // read viewModel.getNameField().get()
                    nameValue = viewModelNameField.get();
                }
            }
            // Commands are read only when the viewModel or everything changes; they are not
            // observed.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.getConfirmCommand()
                confirmCommand = viewModel.getConfirmCommand();
                // read viewModel.getSubmitCommand()
                submitCommand = viewModel.getSubmitCommand();
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                ObservableField<java.lang.String> viewModelIdCardField = null;
                if (viewModel != null) {
                    // read viewModel.getIdCardField()
                    viewModelIdCardField = viewModel.getIdCardField();
                }
                // Slot 1 follows the id card field the same way slot 0 follows the name field. For
                // example, a new viewModel sets 0x8, 0x1a matches, and slot 1 moves to that
                // model's field.
                updateRegistration(1, viewModelIdCardField);
                if (viewModelIdCardField != null) {
                    // read viewModel.getIdCardField().get()
                    idCardValue = viewModelIdCardField.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<ContactEntity> viewModelContactField = null;
                if (viewModel != null) {
                    // read viewModel.getContactEntity()
                    viewModelContactField = viewModel.getContactEntity();
                }
                // Slot 2 watches the ObservableField that holds the contact, not the contact
                // itself, so changes made inside the same ContactEntity do not trigger a rebind.
                updateRegistration(2, viewModelContactField);
                ContactEntity contactEntity = null;
                if (viewModelContactField != null) {
                    // read viewModel.getContactEntity().get()
                    contactEntity = viewModelContactField.get();
                }
                // A null contact leaves both values null, and null is passed to nameInput and
                // levContactPhone.
                if (contactEntity != null) {
                    // read contactEntity.getContactMobile()
                    contactEntityContactMobile = contactEntity.getContactMobile();
                    // read contactEntity.getContactName()
                    contactEntityContactName = contactEntity.getContactName();
                }
            }
        }
        // With a null viewModel both commands are null and are handed to bindClickCommand as null.
        if ((dirtyFlags & 0x18L) != 0) {
            BindingUtils.bindClickCommand(this.saveButton, submitCommand, false);
            BindingUtils.bindClickCommand(this.lsvName, confirmCommand, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The contact's name goes to nameInput and its mobile to levContactPhone, both under
            // 0x1c.
            TextViewBindingAdapter.setText(this.nameInput, contactEntityContactName);
            LabelEditBindingAdapter.setValue(this.levContactPhone, contactEntityContactMobile);
        }
        // Watchers are attached only on the all bit, which comes from invalidateAll. Field or
        // viewModel changes do not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {
            // Only the after-change hook is set; passing null for the before and on-change
            // callbacks leaves those unused.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, mContactNameListener);
            LabelEditBindingAdapter.addValueWatcher(this.levContactPhone, mContactMobileListener);
            LabelEditBindingAdapter.addValueWatcher(this.idCardField, mIdCardListener);
            LabelEditBindingAdapter.addValueWatcher(this.nameField, mNameListener);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // idCardField shows the id card value and nameField the name value; the two inverse
            // watchers write back to these same fields.
            LabelEditBindingAdapter.setValue(this.idCardField, idCardValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            LabelEditBindingAdapter.setValue(this.nameField, nameValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR is enough, because 0x10 lies inside every mask in
                // executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id returns false.
        if (2 == variableId) {
            setViewModel((BasicInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 rereads every field, command and registration, but does not reattach the watchers.
     */
    public void setViewModel(@Nullable BasicInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // OR keeps any field bits that are already pending.
            mDirtyFlags |= 0x8L;
        }
        // Notifies this binding's property listeners of variable 2 before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Only fieldId 0, a change of the
        // whole field value, marks anything dirty.
        switch (localFieldId) {
            case 0 :
                // Each case casts to the type that executeBindings registered in that slot; a
                // different type there would throw ClassCastException.
                return onChangeContactNameObservable((ObservableField<java.lang.String>) variable, fieldId);
            case 1 :
                return onChangeSecondaryObservable((ObservableField<java.lang.String>) variable, fieldId);
            case 2 :
                return onChangeContactObservable((ObservableField<ContactEntity>) variable, fieldId);
        }
        // Slots outside 0 to 2 report no change.
        return false;
    }
    /**
     * Slot 1, the id card field, sets 0x2, which only rewrites idCardField.
     */
    private boolean onChangeSecondaryObservable(ObservableField<java.lang.String> secondaryObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // Returning true makes the framework request a rebind. Other fieldIds return false
                // and leave the flags unchanged.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 0, the name field, sets 0x1, which only rewrites nameField.
     */
    private boolean onChangeContactNameObservable(ObservableField<java.lang.String> contactNameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, the contact field, sets 0x4, which rewrites nameInput and levContactPhone.
     */
    private boolean onChangeContactObservable(ObservableField<ContactEntity> contactObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
