/*
 * Confirm handler that opens the order detail screen for the cashier's current order and then
 * closes the payment screen.
 */
package com.zalrivel.tago.activity;

import android.content.Intent;

import com.zalrivel.tago.dialog.ConfirmListener;

public final class OpenOrderDetailCallback implements ConfirmListener {
    final PayConfirmObserver observer;

    @Override
    public void onConfirm() {
        Intent intent = new Intent(observer.activity, OrderDetailActivity.class);
        // The order id is read from the cashier view model when the user confirms, not when the
        // handler is built.
        intent.putExtra("orderId", CashierConsoleActivity.getViewModel(observer.activity).getOrderId());
        observer.activity.startActivity(intent);
        // Finishing after starting the detail screen removes the payment screen from the back
        // stack, so pressing back doesn't return to it.
        observer.activity.finish();
    }

    OpenOrderDetailCallback(PayConfirmObserver observer) {
        this.observer = observer;
    }
}
