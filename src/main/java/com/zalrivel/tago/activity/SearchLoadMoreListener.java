package com.zalrivel.tago.activity;

final class SearchLoadMoreListener implements com.chad.library.a.a.f.d_2 {
    final SearchActivity activity;

    @Override
    public final void a() {
        SearchActivity.access$getSearchViewModel$p(activity).setLoadingState(true);
    }

    SearchLoadMoreListener(SearchActivity paramSearchActivity) {
        activity = paramSearchActivity;
    }
}
