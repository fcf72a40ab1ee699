/*
 * Holds the RecyclerView and SmartRefreshLayout taken from the mapped slots, plus the
 * ExpenseBillFragmentViewModel its subclass binds; the views are final and set once at
 * construction.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.viewmodel.ExpenseBillFragmentViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ExpenseBillBindingBase extends androidx.databinding.ViewDataBinding {
    public final RecyclerView list;
    public final SmartRefreshLayout refreshLayout;
    protected ExpenseBillFragmentViewModel viewModel;
    protected ExpenseBillBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView list, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.refreshLayout = refreshLayout;
    }
}
