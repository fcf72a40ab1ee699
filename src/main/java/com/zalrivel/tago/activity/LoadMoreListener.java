/*
 * When the goods list asks for more rows, this requests another product load from the view model.
 * It keeps the activity's brand flag and passes true as the second argument.
 */
package com.zalrivel.tago.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {

    final Level3CategoriesActivity activity;

    LoadMoreListener(Level3CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMoreRequested() {
        Level3CategoriesActivity.getViewModel(activity).loadProducts(activity.isBrand, true);
    }
}
