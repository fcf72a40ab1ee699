package com.zalrivel.tago.activity;

final class SearchLoadMoreListener implements com.chad.library.adapter.base.BaseQuickAdapter.RequestLoadMoreListener {
    final SearchActivity activity;

    @Override
    public final void onLoadMoreRequested() {
        SearchActivity.access$getSearchViewModel$p(activity).setLoadingState(true);
    }

    SearchLoadMoreListener(SearchActivity paramSearchActivity) {
        activity = paramSearchActivity;
    }
}
