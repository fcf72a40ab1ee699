/*
 * Binds a layout that has only a root view and no variables or observables. The dirty flag exists
 * only so the framework's pending-binding cycle works: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of item_empty_bank_info (the "add bank card" row): only the root, no variables, so a
 * pass writes nothing.
 */
public class ItemBankCardBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts at -1 so the binding counts as pending before invalidateAll runs. The constructor's
     * invalidateAll then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ItemBankCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 1 covers only the root, because there are no views mapped by id or by
        // tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ItemBankCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local observable ids are reserved, so updateRegistration is never used and nothing
        // reaches onFieldChange.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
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
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as taken without storing anything, so setVariable always
        // returns true here.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a pass does. hasPendingBindings then reports false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }
}
