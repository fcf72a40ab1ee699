/*
 * Click handler that calls openCashier on the order detail view model, which is looked up through
 * the activity on every click.
 */
package com.zalrivel.tago.activity;

import android.view.View;

final class OrderDetailClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    @Override
    public final void onClick(View view) {
        OrderDetailActivity.getViewModel(activity).openCashier();
    }

    OrderDetailClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
