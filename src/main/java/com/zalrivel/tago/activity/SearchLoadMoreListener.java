/*
 * Load-more listener for the search results list. Each request calls loadProducts(true), while the
 * sort observer passes false.
 */
package com.zalrivel.tago.activity;

final class SearchLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    final SearchActivity activity;

    @Override
    public final void onLoadMoreRequested() {
        activity.getViewModel().loadProducts(true);
    }

    SearchLoadMoreListener(SearchActivity paramSearchActivity) {
        activity = paramSearchActivity;
    }
}
