/*
 * Binds the home page and the search view included inside its sticky header. executeBindings hands
 * the view model to the included binding and the refresh command to the refresh layout. It then
 * always runs the included binding's own pending work, so the two stay in step. setLifecycleOwner,
 * hasPendingBindings and invalidateAll each also reach the included binding, which the constructor
 * registers with setContainedBinding.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.lib.widget.decoration.stickyitemdecoration.StickyHeadContainer;
import com.zalrivel.tago.R;
import com.zalrivel.tago.view.binding.RefreshBinding;
import com.zalrivel.tago.viewmodel.HomePageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageBindingImpl extends HomePageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all; the include is declared on the view at slot 2, the sticky header, and
        // its binding lands in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(2, 
            new String[] {"tangram_search_view"},
            new int[] {3},
            new int[] {com.zalrivel.tago.R.layout.tangram_search_view});
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id; slot 1 is the refresh layout.
        sViewsWithIds.put(R.id.recyclerView, 4);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * Binding of the included search layout, owned by this binding, which forwards lifecycle
     * owner, invalidation and execution to it.
     */
    private final AbstractHomePageBinding searchViewBinding;

    public HomePageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (StickyHeadContainer) bindings[2]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[1]
            );
        this.stickyHeader.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchViewBinding = (AbstractHomePageBinding) bindings[3];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.searchViewBinding);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(HomePageViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((HomePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes LiveData with the same owner.
        searchViewBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        HomePageViewModel viewModel = this.viewModel;
        ObservableValue<Action> viewModelRefreshCommand = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.refreshCommand
                    viewModelRefreshCommand = viewModel.getRefreshCommand();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Passes the same view model, possibly null, to the search view whenever this one
            // changes or everything is invalidated.
            this.searchViewBinding.setViewModel(viewModel);
            RefreshBinding.bindCommands(this.refreshLayout, viewModelRefreshCommand, null);
        }
        // Runs on every pass, outside the flag check, so the search view's own dirty bits are
        // handled even when this binding had nothing to update.
        executeBindingsOn(searchViewBinding);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending in the included binding, since executeBindings runs that too.
        if (searchViewBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding as well, so the first pass refreshes both.
        searchViewBinding.invalidateAll();
        requestRebind();
    }

}
