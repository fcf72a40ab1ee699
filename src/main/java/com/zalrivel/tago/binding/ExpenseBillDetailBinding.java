/*
 * Holds the views of the expense bill detail layout: a list inside a pull-to-refresh container
 * under a title bar. It also holds the view model variable that the subclass binds.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.ExpenseBillDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ExpenseBillDetailBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TitleLayout title;

  /**
   * Null until setViewModel is called on the subclass.
   */
  protected ExpenseBillDetailViewModel viewModel;

  protected ExpenseBillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TitleLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }
}
