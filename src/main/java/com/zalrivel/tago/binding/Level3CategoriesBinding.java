/*
 * Holds the two views of the Level3Categories layout, a recycler and a title bar, plus the view
 * model variable the subclass binds.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.Level3CategoriesViewModel;

public abstract class Level3CategoriesBinding extends ViewDataBinding {
  public final RecyclerView recycler;

  public final TitleLayout title;

  /**
   * Null until the subclass sets it.
   */
  protected Level3CategoriesViewModel viewModel;

  /**
   * Subclasses supply recycler first, then title.
   */
  protected Level3CategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, TitleLayout title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.title = title;
  }
}
