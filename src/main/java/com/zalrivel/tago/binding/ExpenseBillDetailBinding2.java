/*
 * Binds the expense bill detail layout: the public constructor lets mapBindings collect nine views
 * into an array, and the private one hands them to the base class by slot. The dirty-flag methods
 * follow the ViewDataBinding rebind cycle. executeBindings only clears the pending flags, so no
 * view is updated from the view model.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.R;
import com.zalrivel.tago.viewmodel.ExpenseBillDetailViewModel;

public class ExpenseBillDetailBinding2 extends ExpenseBillDetailBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root ConstraintLayout, so
     * mapBindings is asked for 9 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView5, 1);
        sViewsWithIds.put(R.id.tv_pre_month, 2);
        sViewsWithIds.put(R.id.view5, 3);
        sViewsWithIds.put(R.id.tv_loan_amount, 4);
        sViewsWithIds.put(R.id.tv_lab, 5);
        sViewsWithIds.put(R.id.tv_unpay_amount, 6);
        sViewsWithIds.put(R.id.textView10, 7);
        sViewsWithIds.put(R.id.view6, 8);
    }

    private final ConstraintLayout clRoot;
    private long mDirtyFlags = -1L;

    public ExpenseBillDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ExpenseBillDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order: tvTitle takes slot 7 (textView10), tvDate takes slot 1
        // (textView5), and the dividers take slots 3 and 8.
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[1],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[6], (View) bindings[3], (View) bindings[8]);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; any other id returns false, so the caller knows it was
        // not applied.
        if (2 == variableId) {
            setViewModel((ExpenseBillDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the reference only; unlike the other bindings here, it sets no dirty bit and requests
     * no rebind.
     */
    public void setViewModel(ExpenseBillDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
