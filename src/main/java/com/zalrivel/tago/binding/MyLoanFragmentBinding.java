/*
 * Binds a list inside a SmartRefreshLayout to a MyLoanFragmentViewModel by attaching the view
 * model's load command to the refresh layout. setModel marks bit 0 and invalidateAll sets bit 1.
 * executeBindings swaps the flags to zero under the lock and rebinds when either bit was set.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.binding.RefreshBinding;
import com.zalrivel.tago.viewmodel.MyLoanFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyLoanFragmentBinding extends MyLoanFragmentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by id at slot 1; slot 0 is the root refresh layout, found by its tag,
        // so two slots are mapped.
        sViewsWithIds.put(R.id.list, 1);
    }

    // bit 0: model changed, bit 1: initial binding
    private long mDirtyFlags = -1L;

    public MyLoanFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MyLoanFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (SmartRefreshLayout) bindings[0]
        );
        // The refresh layout is the root here, so there is no separate container field, and only
        // its tag is cleared.
        this.refreshLayout.setTag(null);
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
            // The constructor's call makes the first executeBindings see 2, and 2 & 3 is nonzero,
            // so the command is bound once even if setModel is never called, with a null command
            // in that case.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setModel((MyLoanFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyLoanFragmentViewModel model = viewModel;
        ObservableValue loadCommand = null;

        long flag = dirtyFlags & 3;
        if (flag != 0) {
            loadCommand = model == null ? null : model.getLoadCommand();
            // This layout always passes null as the second command argument.
            RefreshBinding.bindCommands(this.refreshLayout, loadCommand, null);
        }
    }

    public void setModel(MyLoanFragmentViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
