/*
 * Builds the agreement dialog binding from the inflated root. mapBindings collects four view
 * slots, the constructor hands three of them to the base class, clears the tags of all four and
 * schedules a first pass with invalidateAll. There are no variables and no observed fields, so the
 * dirty flag only records whether a pass is pending, and executeBindings just clears it.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of dialog_aggreement: slot 0 is the root, slots 1 to 3 are the tagged close icon, list
 * and button. No variables, so a pass writes nothing.
 */
public class RecyclerDialogBindingImpl extends RecyclerDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public RecyclerDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus three tagged views need 4 slots; sViewsWithIds is null because no view
        // here is found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecyclerDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // These tags were only markers for mapBindings, which has already read them, so they are
        // cleared.
        this.closeIcon.setTag(null);
        this.recyclerView.setTag(null);
        this.addButton.setTag(null);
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
        // Returns true for any id even though nothing is stored, so every variable appears
        // accepted.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }
}
