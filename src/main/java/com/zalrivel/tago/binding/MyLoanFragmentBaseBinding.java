/*
 * Holds a RecyclerView named list, a SmartRefreshLayout and a view model variable for a subclass
 * to bind; the constructor stores the two views unchanged.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.viewmodel.MyLoanFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MyLoanFragmentBaseBinding extends ViewDataBinding {

    /**
     * Views
     */
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Variables
     */
    protected MyLoanFragmentViewModel viewModel;

    protected MyLoanFragmentBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView list, SmartRefreshLayout refreshLayout) {
        // localFieldCount goes to the base class, which uses it to size its observable-field
        // tracking.
        super(bindingComponent, root, localFieldCount);

        this.list = list;
        this.refreshLayout = refreshLayout;
    }

}
