/*
 * Refreshes the sort header whenever the sort flag emits. The new, price and sales labels each get
 * the text color and trailing icon that the view model reports for their sort type, and then the
 * products are reloaded.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.enums.SortType;

final class SortTabObserver implements Observer<Boolean> {

    final Level3CategoriesActivity activity;

    SortTabObserver(Level3CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        Level3CategoriesActivity.getHeaderBinding(activity).tvNew
            .setTextColor(Level3CategoriesActivity.getViewModel(activity).getSortColor(SortType.NEW));
        Level3CategoriesActivity.getHeaderBinding(activity).tvPrice
            .setTextColor(Level3CategoriesActivity.getViewModel(activity).getSortColor(SortType.PRICE));
        Level3CategoriesActivity.getHeaderBinding(activity).tvSales
            .setTextColor(Level3CategoriesActivity.getViewModel(activity).getSortColor(SortType.SALES));
        // The icon goes in the end slot, the third argument, and the 0 arguments leave start, top
        // and bottom without a drawable.
        Level3CategoriesActivity.getHeaderBinding(activity).tvNew
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                Level3CategoriesActivity.getViewModel(activity).getSortIcon(SortType.NEW), 0);
        Level3CategoriesActivity.getHeaderBinding(activity).tvPrice
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                Level3CategoriesActivity.getViewModel(activity).getSortIcon(SortType.PRICE), 0);
        Level3CategoriesActivity.getHeaderBinding(activity).tvSales
            .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                Level3CategoriesActivity.getViewModel(activity).getSortIcon(SortType.SALES), 0);
        // The reload is requested only after all three labels are updated. It passes false where
        // LoadMoreListener passes true.
        Level3CategoriesActivity.getViewModel(activity).loadProducts(activity.isBrand, false);
    }
}
