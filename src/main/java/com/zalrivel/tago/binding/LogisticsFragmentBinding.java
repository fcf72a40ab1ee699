/*
 * Binds a refreshable list layout to a LogisticsViewModel by hooking the view model's refresh
 * command onto the SmartRefreshLayout. The public constructor maps three view slots, and the
 * private one passes the list and refresh views to LogisticsBaseBinding and schedules the first
 * pass. setModel and invalidateAll set bits in mDirtyFlags under the object's lock.
 * executeBindings takes and clears those bits and rebinds the command when either bit is set.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.binding.RefreshBinding;
import com.zalrivel.tago.viewmodel.LogisticsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LogisticsFragmentBinding extends LogisticsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, at slot 2; slot 0 (the root container) and slot 1
        // (the refresh layout) are found through their layout tags.
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    // views
    private final LinearLayout container;

    // bit 0: model changed, bit 1: initial binding
    private long mDirtyFlags = -1L;

    public LogisticsFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LogisticsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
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
            // Replaces the flags rather than ORing them in: bit 1 alone triggers everything bit 0
            // would, since executeBindings checks both with the same mask.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one this layout accepts; any other id returns false.
        if (2 == variableId) {
            setModel((LogisticsViewModel) variable);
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
        LogisticsViewModel model = viewModel;
        ObservableValue refreshCommand = null;

        // Mask 3 covers both bits: the first pass sees 2 (2 & 3 = 2) and a later setModel leaves 1
        // (1 & 3 = 1), so either one rebinds; a null model passes a null command.
        long flag = dirtyFlags & 3;
        if (flag != 0) {
            refreshCommand = model == null ? null : model.getRefreshCommand();
            RefreshBinding.bindCommands(this.refreshLayout, refreshCommand, null);
        }
    }

    public void setModel(LogisticsViewModel model) {
        this.viewModel = model;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
