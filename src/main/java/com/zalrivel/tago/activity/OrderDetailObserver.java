/*
 * Pushes each non-null order detail into the activity's static updateOrderView; null emissions are
 * skipped, leaving the current view as it is.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.model.OrderDetail;

final class OrderDetailObserver implements Observer<OrderDetail> {
    final OrderDetailActivity activity;

    @Override
    public final void onChanged(OrderDetail orderDetail) {
        if (orderDetail != null) {
            OrderDetailActivity.updateOrderView(activity, orderDetail);
        }
    }

    OrderDetailObserver(OrderDetailActivity activity) {
        this.activity = activity;
    }
}
