/*
 * Abstract base for the home page binding that holds the two views found in the layout and the
 * HomePageViewModel that subclasses bind. It passes the observed-field count through to
 * ViewDataBinding.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.viewmodel.HomePageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HomePageBinding3 extends ViewDataBinding {
    protected HomePageBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView recyclerView,SmartRefreshLayout refreshLayout)  {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Assigned by the subclass through setModel and null until then.
     */
    protected HomePageViewModel viewModel;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

}
