/*
 * Refreshes the search header's sort buttons on every Boolean LiveData change, then reloads
 * products. The left button reflects SortType.DEFAULT and the right one SortType.SALES, each
 * taking its text color and trailing icon from the view model. The Boolean itself is never read,
 * so any emission, null included, triggers the refresh.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.enums.SortType;

final class SearchPriceColorObserver implements Observer<Boolean> {
    final SearchActivity activity;

    SearchPriceColorObserver(SearchActivity paramSearchActivity) {
        activity = paramSearchActivity;
    }

    @Override
    public final void onChanged(Boolean it) {
        activity.headerBinding.leftAction
                .setTextColor(activity.getResources().getColor(activity.getViewModel().getSortTextColor(SortType.DEFAULT)));
        activity.headerBinding.rightAction
                .setTextColor(activity.getResources().getColor(activity.getViewModel().getSortTextColor(SortType.SALES)));
        activity.headerBinding.leftAction
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        activity.getViewModel().getSortIcon(SortType.DEFAULT), 0);
        activity.headerBinding.rightAction
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                        activity.getViewModel().getSortIcon(SortType.SALES), 0);
        // The reload passes false, unlike the true passed by the load-more listener.
        activity.getViewModel().loadProducts(false);
    }
}
