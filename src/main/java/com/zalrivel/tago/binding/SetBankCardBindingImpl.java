/*
 * Maps the bank-card layout: a LinearLayout root in slot 0 and the RecyclerView, found by id, in
 * slot 1. No view receives a value from the view model and no observable slot is used. A rebind
 * only clears dirtyFlags.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.R;
import com.zalrivel.tago.viewmodel.SetBankCardViewModel;

public class SetBankCardBindingImpl extends SetBankCardBinding2 {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    private final LinearLayout root;

    static {
        // The RecyclerView is found by its id, which places it in slot 1.
        viewsWithIds.put(R.id.recyclerView, 1);
    }

    public SetBankCardBindingImpl(DataBindingComponent bindingComponent, View root2) {
        this(bindingComponent, root2, ViewDataBinding.mapBindings(bindingComponent, root2, 2, includes, viewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (2 == variableId) {
            setViewModel((SetBankCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits is all a rebind does; afterwards hasPendingBindings returns
        // false.
        synchronized (this) {
            long flags = dirtyFlags;
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks the full invalidate; it only keeps hasPendingBindings true until the
            // next rebind.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    private SetBankCardBindingImpl(DataBindingComponent bindingComponent, View root2, Object[] bindings) {
        // Uses 0 observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root2, 0, (RecyclerView) bindings[1]);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root2);
        invalidateAll();
    }

    public void setViewModel(SetBankCardViewModel viewModel) {
        // Only stores the reference in the inherited field; no dirty bit is set and no rebind is
        // requested.
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
