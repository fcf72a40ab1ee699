/*
 * Pushes each brand info value into the brand header's data binding so the header shows the
 * current brand.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.BrandInfo;

final class FilterObserver implements Observer<BrandInfo> {

    final Level3CategoriesActivity activity;

    FilterObserver(Level3CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(BrandInfo s) {
        // setVariable takes a generated binding variable id, and a null value is passed through
        // unchanged.
        Level3CategoriesActivity.getBrandHeaderBinding(activity)
                .setVariable(4, s);
    }
}
