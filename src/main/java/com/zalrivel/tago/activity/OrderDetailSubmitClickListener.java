/*
 * Click handler that calls refreshOrder on the order detail view model, which it gets from the
 * activity's static getViewModel on each click.
 */
package com.zalrivel.tago.activity;

import android.view.View;

final class OrderDetailSubmitClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    @Override
    public final void onClick(View view) {
        OrderDetailActivity.getViewModel(activity).refreshOrder();
    }

    OrderDetailSubmitClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
