/*
 * Holds the refresh layout and RecyclerView taken from the mapped layout, plus the
 * CategoryViewModel its subclass reads when binding; the views are final and fixed at
 * construction.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.viewmodel.CategoryViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class CategoryBindingBase extends androidx.databinding.ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    protected CategoryViewModel viewModel;
    protected CategoryBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
