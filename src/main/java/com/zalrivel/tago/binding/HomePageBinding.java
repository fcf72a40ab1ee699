/*
 * Holds the views of the home page layout: a sticky header container, a recycler view and a
 * pull-to-refresh layout. It also holds the view model variable that the subclass binds and also
 * passes on to an included search view.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.widget.decoration.stickyitemdecoration.StickyHeadContainer;
import com.zalrivel.tago.viewmodel.HomePageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class HomePageBinding extends ViewDataBinding {
  public final StickyHeadContainer stickyHeader;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * Null until setViewModel; the same null is then handed to the search view.
   */
  protected HomePageViewModel viewModel;

  protected HomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StickyHeadContainer stickyHeader, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stickyHeader = stickyHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
