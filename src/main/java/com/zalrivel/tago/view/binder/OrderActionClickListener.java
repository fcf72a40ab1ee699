/*
 * Handles taps on a HotBrand item by getting the owning BrandBinder's view model through
 * BrandBinder.getViewModel and asking it to navigate to that brand.
 */
package com.zalrivel.tago.view.binder;

import android.view.View;

import com.zalrivel.tago.model.HotBrand;

final class OrderActionClickListener implements View.OnClickListener {

    final HotBrand item;
    final BrandBinder owner;

    OrderActionClickListener(BrandBinder owner, HotBrand item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        BrandBinder.getViewModel(owner).navigateToBrand(item);
    }
}
