/*
 * Holds a RecyclerView, a SmartRefreshLayout and a view model variable for a subclass to bind; the
 * constructor only stores the views it is handed.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.viewmodel.LogisticsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class LogisticsBaseBinding extends ViewDataBinding {

    /**
     * Views
     */
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Variables
     */
    protected LogisticsViewModel viewModel;

    protected LogisticsBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout) {
        // localFieldCount is passed through to size the base class's tracking of observable
        // fields.
        super(bindingComponent, root, localFieldCount);

        this.recyclerView = recyclerView;

        this.refreshLayout = refreshLayout;

    }

}
