/*
 * Binds an order list to a MyOrderFragmentViewModel. The view model supplies the item binding,
 * adapter, observable order list and the load-more and refresh commands, which go to the
 * RecyclerView and SmartRefreshLayout, and an included empty-state layout is bound alongside.
 * Changes arrive through setViewModel, through the observed order list via onFieldChange and
 * through invalidateAll, and each sets its own bit in mDirtyFlags. executeBindings then masks
 * those bits to choose which groups of views to rebind, and always ends by running the included
 * binding.
 */
package com.zalrivel.tago.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.binding.adapter.recyclerview.Dividers;
import com.zalrivel.lib.binding.adapter.recyclerview.RecyclerViewBindings;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.lib.binding.command.ObservableValue;
import com.zalrivel.tago.R;
import com.zalrivel.tago.adapter.MyOrderItemBinder;
import com.zalrivel.tago.view.binding.RefreshBinding;
import com.zalrivel.tago.viewmodel.MyOrderFragmentViewModel;
import com.zalrivel.tago.viewmodel.MyOrderItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderFragmentBinding extends ListRefreshBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits inside slot 1, the content layout, and its binding lands in slot 3; no
        // views are found by id alone, so slots 0 to 2 come from layout tags.
        sIncludes.setIncludes(1
                , new String[]{"layout_empty"}
                , new int[]{3}
                , new int[]{R.layout.layout_empty});
        sViewsWithIds = null;
    }

    // views
    private final RelativeLayout contentLayout;

    // bit 0: order list, bit 1: empty layout, bit 2: view model, bit 3: initial binding
    private long mDirtyFlags = -1L;

    public MyOrderFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MyOrderFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are observed, 0 for the order list and 1 for the included empty layout,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (AbstractSingleTextBinding) bindings[3]
                , (RecyclerView) bindings[2]
                , (SmartRefreshLayout) bindings[0]
        );
        this.recyclerView.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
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
        // Pending work in the included binding also counts as pending here, since executeBindings
        // runs it.
        if (emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
        }
        // The included binding is reset together with this one, so the first pass refreshes both.
        emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((MyOrderFragmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MyOrderFragmentViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included layout observes with the same lifecycle as this one.
        this.emptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelItems((androidx.databinding.ObservableList<MyOrderItem>) object, fieldId);
            case 1:
                return onChangeLayoutEmpty((AbstractSingleTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<MyOrderItem> viewModelItems, int fieldId) {
        // Only field id 0 marks the list dirty; returning true tells the framework a rebind is
        // needed, and false means the change is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutEmpty(AbstractSingleTextBinding emptyBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyOrderFragmentViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableList<MyOrderItem> value0;
        me.tatarka.bindingcollectionadapter2.ItemBinding<MyOrderItem> itemBinding = null;
        MyOrderItemBinder adapter = null;
        ObservableValue<Action> loadMoreCommand = null;
        ObservableValue<Action> refreshCommand = null;
        // Mask 13 is bits 0, 2 and 3. A list change sets 1, and 1 & 13 = 1, so only the adapter is
        // reset; 1 & 12 = 0 leaves the commands alone.
        long flag = dirtyFlags & 13;
        if (flag != 0) {
            itemBinding = viewModel == null ? null : viewModel.getItemBinding();
            adapter = viewModel == null ? null : viewModel.getOrderAdapter();
            value0 = viewModel == null ? null : viewModel.getOrders();
            // Re-registering field 0 on each pass moves the observer from the old list to the one
            // the current view model returns, or drops it when that is null.
            updateRegistration(0, value0);
        } else {
            value0 = null;
        }
        long flag1 = dirtyFlags & 12;
        if (flag1 != 0) {
            loadMoreCommand = viewModel == null ? null : viewModel.getLoadMoreCommand();
            refreshCommand = viewModel == null ? null : viewModel.getRefreshCommand();
        }

        // The layout manager and divider are set only on the initial pass (bit 3), before the
        // adapter is set below.
        long flag4 = dirtyFlags & 8;
        if (flag4 != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setLayoutManager(this.recyclerView, me.tatarka.bindingcollectionadapter2.LayoutManagers.linear());
            RecyclerViewBindings.setDivider(this.recyclerView, Dividers.of(10, getColorFromResource(this.recyclerView, R.color.bg1)));
        }
        if (flag != 0) {
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, itemBinding, value0, adapter, null, null);
        }
        if (flag1 != 0) {
            RefreshBinding.bindCommands(this.refreshLayout, loadMoreCommand, refreshCommand);
        }
        executeBindingsOn(this.emptyBinding);
    }

}
