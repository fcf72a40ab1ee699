/*
 * Keeps the views of a pull-to-refresh list (an included empty-state binding, the RecyclerView and
 * the SmartRefreshLayout) plus a MyOrderFragmentViewModel slot that MyOrderFragmentBinding fills
 * and binds.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.viewmodel.MyOrderFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base for a refreshable list with an included empty-state binding exposed as emptyBinding.
 */
public abstract class ListRefreshBinding extends ViewDataBinding {
    // views
    public final AbstractSingleTextBinding emptyBinding;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    // variables
    protected MyOrderFragmentViewModel viewModel;


    protected ListRefreshBinding(Object bindingComponent, View root, int localFieldCount
        , AbstractSingleTextBinding emptyBinding
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.emptyBinding = emptyBinding;
        // Links the included empty-state binding to this one as its container; it comes right
        // after the field is assigned so it works on the non-null value.
        setContainedBinding(this.emptyBinding);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


}
