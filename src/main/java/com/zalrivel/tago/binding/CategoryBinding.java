/*
 * Binds a category screen, made of a LinearLayout root, a SmartRefreshLayout and a RecyclerView,
 * to a CategoryViewModel. setViewModel and invalidateAll each set a bit in dirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those flags under the lock, and if either bit
 * is set it passes the view model's click command to RefreshBinding.bindCommands for the refresh
 * layout. The RecyclerView is exposed but never bound here.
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
import com.zalrivel.tago.viewmodel.CategoryViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CategoryBinding extends CategoryBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView is found by id, into slot 2 of the three-slot array; the root and the
     * refresh layout are located through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    /**
     * Bit 0x1 marks a new view model and 0x2 a full rebind; starting at -1 sets every bit so the
     * first executeBindings binds everything.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public CategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model here; any other id returns false so the caller knows it
        // was not applied.
        if (2 == variableId) {
            setViewModel((CategoryViewModel) variable);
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
        CategoryViewModel viewModel = this.viewModel;
        ObservableValue viewModelClickCommand = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the command
        // is read; with a null view model a null command is bound.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read vm.clickCommand
                    viewModelClickCommand = viewModel.getClickCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            RefreshBinding.bindCommands(this.refreshLayout, viewModelClickCommand, null);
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

    private CategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(CategoryViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
