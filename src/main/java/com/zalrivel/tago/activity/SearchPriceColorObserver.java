package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.enums.SortType;

final class SearchPriceColorObserver<T> implements Observer<Boolean> {
    final SearchActivity activity;

    SearchPriceColorObserver(SearchActivity paramSearchActivity) {
        activity = paramSearchActivity;
    }

    @Override
    public final void onChanged(Boolean it) {
        SearchActivity.access$getHeaderBinding$p(activity).defaultSortView
                .setTextColor(activity.getResources().getColor(SearchActivity.access$getSearchViewModel$p(activity).getSortTextColor(SortType.DEFAULT)));
        SearchActivity.access$getHeaderBinding$p(activity).salesSortView
                .setTextColor(activity.getResources().getColor(SearchActivity.access$getSearchViewModel$p(activity).getSortTextColor(SortType.SALES)));
        SearchActivity.access$getHeaderBinding$p(activity).defaultSortView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        SearchActivity.access$getSearchViewModel$p(activity).getSortDrawable(SortType.DEFAULT), 0);
        SearchActivity.access$getHeaderBinding$p(activity).salesSortView
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        SearchActivity.access$getSearchViewModel$p(activity).getSortDrawable(SortType.SALES), 0);
        SearchActivity.access$getSearchViewModel$p(activity).setLoadingState(false);
    }
}
