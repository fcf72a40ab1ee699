/*
 * Maps the inflated layout into four slots and hands slots 1 to 3 to the base constructor. It then
 * runs the usual dirty-flag cycle with a single bit. The constructor's invalidateAll sets bit 1
 * and requests a rebind, and executeBindings only clears it. With nothing observed, onFieldChange
 * never asks for another pass.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.R;

/**
 * Binding of activity_test: slot 0 is the root, slots 1 to 3 are found by id. No variables, so a
 * pass writes nothing.
 */
public class ActivityTestKotlinBindingImpl extends ActivityTestKotlinBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.radioGroup, 1);
        sViewsWithIds.put(R.id.first_spinner, 2);
        sViewsWithIds.put(R.id.second_spinner, 3);
    }
    /**
     * -1 marks every bit pending until the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityTestKotlinBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 is radioGroup, 2 first_spinner and 3 second_spinner per sViewsWithIds, reordered here
     * into the base constructor's parameter order.
     */
    private ActivityTestKotlinBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Spinner) bindings[2]
            , (RadioGroup) bindings[1]
            , (Spinner) bindings[3]
            );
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
        // With no variables, every id is accepted and its value ignored.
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
        return false;
    }
}
