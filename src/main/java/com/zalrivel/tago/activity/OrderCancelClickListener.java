/*
 * Click handler that asks the order detail view model to load details for the order captured at
 * construction.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.zalrivel.tago.model.OrderDetail;

final class OrderCancelClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;
    final OrderDetail order;

    @Override
    public final void onClick(View view) {
        // The order is fixed when the listener is built, so the id used is the one bound then,
        // even if the screen later shows another order.
        OrderDetailActivity.getViewModel(activity).loadOrderDetail(order.getOrderId());
    }

    OrderCancelClickListener(OrderDetailActivity activity, OrderDetail order) {
        this.activity = activity;
        this.order = order;
    }
}
