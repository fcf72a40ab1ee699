/*
 * Binds an expense bill layout to an ExpenseBillFragmentViewModel; the root of that layout is
 * itself a SmartRefreshLayout that holds a RecyclerView. setViewModel sets bit 0x1 and
 * invalidateAll sets 0x2, and each asks for a rebind. executeBindings swaps the flags out under
 * the lock, and when either bit is set it hands the view model's refresh command to
 * RefreshBinding.bindCommands. The list is exposed but not bound here.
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
import com.zalrivel.tago.viewmodel.ExpenseBillFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExpenseBillBinding extends ExpenseBillBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // R.id.list fills slot 1 and is passed on as list. Slot 0 is the root.
        sViewsWithIds.put(R.id.list, 1);
    }

    /**
     * Starts at -1 so that every bit is set and the first pass binds everything, even before a
     * view model arrives.
     */
    private long dirtyFlags = -1;

    public ExpenseBillBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false and leaves the binding
        // untouched.
        if (2 == variableId) {
            setViewModel((ExpenseBillFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ExpenseBillFragmentViewModel viewModel = this.viewModel;
        ObservableValue viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read vm.refreshCommand
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
        }
        // A null view model, or a null command from it, sends null to the refresh layout; the
        // second command argument is always null here.
        if ((dirtyFlags & 0x3L) != 0) {

            RefreshBinding.bindCommands(this.refreshLayout, viewModelRefreshCommand, null);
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
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    private ExpenseBillBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is both the root and refreshLayout, so only one tag needs clearing and no
        // separate root field is kept.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (SmartRefreshLayout) bindings[0]);
        refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(ExpenseBillFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Announces that variable 2 changed before the rebind is queued.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
