/*
 * Binds the expense bill detail screen, whose only expression hands the view model's submit
 * command to the refresh layout through RefreshBinding.bindCommands. setViewModel and
 * invalidateAll set dirty bits and request a rebind. executeBindings consumes the bits and rebinds
 * the refresh layout when either is set. No observable is tracked, so changes inside the same view
 * model object do not trigger a rebind on their own.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.view.binding.RefreshBinding;
import com.zalrivel.tago.viewmodel.ExpenseBillDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpenseBillDetailBindingImpl extends ExpenseBillDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only title and recyclerView are located by id; slot 0 is the root and slot 1 the refresh
        // layout, which carries the binding.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final LinearLayout rootLayout;

    public ExpenseBillDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, refresh layout, title, recycler view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpenseBillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered for this layout.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[1]
            , (TitleLayout) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ExpenseBillDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model; ORing keeps a pending invalidateAll bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((ExpenseBillDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because no field was registered, so every call reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpenseBillDetailViewModel viewModel = this.viewModel;
        ObservableValue<Action> viewModelSubmitCommand = null;

        // Either bit re-reads the command; with a null view model the command stays null and null
        // is bound.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.submitCommand
                    viewModelSubmitCommand = viewModel.getSubmitCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null goes in as the third argument, so only the submit command is wired to the
            // refresh layout.
            RefreshBinding.bindCommands(this.refreshLayout, viewModelSubmitCommand, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 falls inside the 0x3 mask, so the next pass rebinds the refresh layout even
            // without a view model.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
