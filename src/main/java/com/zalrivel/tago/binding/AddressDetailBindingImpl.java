/*
 * Binds a DeliveryAddressItem to an address row: the receiver name and phone, a joined address
 * line, and three click commands for the default toggle, edit and delete views. setViewModel and
 * invalidateAll set a dirty bit under the object's lock and ask for a rebind. executeBindings
 * later takes and clears the bits, reads everything from the item's entity and pushes it to the
 * views. Nothing inside the item is observed, so changes to the entity or its commands reach the
 * row only when the item is set again or the binding is invalidated.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zalrivel.lib.binding.adapter.view.BindingUtils;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.databinding.ItemDeliveryAddressBinding;
import com.zalrivel.tago.model.Address;
import com.zalrivel.tago.viewmodel.DeliveryAddressItem;

/**
 * Binds one DeliveryAddressItem (variable 3) to an address row. Slot 0 is the root; slots 1 to 6
 * are the tagged name, phone, address, default toggle, edit and delete views.
 */
public class AddressDetailBindingImpl extends ItemDeliveryAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // dirty bits: 0x1 viewModel, 0x2 invalidate all
    private long mDirtyFlags = -1L;

    public AddressDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6. With no includes and no id-only views, every bound view is found
        // through its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddressDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // Each view's binding tag is cleared once mapBindings has placed the view in its slot.
        this.tvName.setTag(null);
        this.tvPhone.setTag(null);
        this.tvAddress.setTag(null);
        this.detailView.setTag(null);
        this.tvEdit.setTag(null);
        this.tvDelete.setTag(null);
        setRootTag(root);
        // The first pass runs on bit 0x2 even with no item set, so every text and every command
        // starts out as null.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts. Since the flags start at -1, this stays true until the first
            // pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Plain assignment drops a pending 0x1, which is fine because 0x2 is also inside
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((DeliveryAddressItem) variable);
        }
        else {
            // Any other id returns false, meaning this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable DeliveryAddressItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property listeners that variable 3 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setViewModel during the pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DeliveryAddressItem viewModel = this.viewModel;
        // 0x3 covers both bits; with neither set, the views are left untouched.
        if ((dirtyFlags & 0x3L) == 0) {
            return;
        }
        // A null item or a null entity makes every text null, and null is what the adapters
        // receive.
        Address entity = viewModel == null ? null : viewModel.getEntity();
        String name = entity == null ? null : entity.getReceiverName();
        String phone = entity == null ? null : entity.getReceiverMobile();
        // For the parts "A", "B", null, "D" this yields "ABD", because join inserts no separator.
        String address = entity == null ? null
                : join(entity.getReceiverProvince(), entity.getReceiverCity(), entity.getReceiverDistrict(),
                        entity.getReceiverAddress());
        ObservableValue<Action> setDefaultCommand = viewModel == null ? null : viewModel.getSetDefaultCommand();
        ObservableValue<Action> editCommand = viewModel == null ? null : viewModel.getEditCommand();
        ObservableValue<Action> deleteCommand = viewModel == null ? null : viewModel.getDeleteCommand();

        TextViewBindingAdapter.setText(this.tvName, name);
        TextViewBindingAdapter.setText(this.tvPhone, phone);
        TextViewBindingAdapter.setText(this.tvAddress, address);
        // When there is no item the command is null, and it is passed on as is.
        BindingUtils.bindClickCommand(this.detailView, setDefaultCommand, false);
        BindingUtils.bindClickCommand(this.tvEdit, editCommand, false);
        BindingUtils.bindClickCommand(this.tvDelete, deleteCommand, false);
    }

    /** The address parts in order, nulls left out. */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        // No parts, or only null parts, give an empty string and never null.
        for (String part : parts) {
            if (part != null) {
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable is ever registered, so no field change asks for a rebind.
        return false;
    }
}
