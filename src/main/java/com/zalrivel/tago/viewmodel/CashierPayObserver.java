/*
 * HTTP callback for the payment request: on success it finishes the cashier screen, then opens a
 * follow-up screen chosen by the view model's selected option.
 */
package com.zalrivel.tago.viewmodel;

import android.os.Bundle;

import com.google.gson.JsonObject;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.activity.MyOrderActivity;
import com.zalrivel.tago.activity.OrderDetailActivity;

public final class CashierPayObserver extends HttpCallback<JsonObject> {
    final CashierConsoleViewModel viewModel;

    CashierPayObserver(CashierConsoleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(JsonObject response) {
        viewModel.finish();
        // Option 1 opens OrderDetailActivity with the view model's order id under "orderId" and
        // returns early; any other value, such as 0, falls through to MyOrderActivity with no
        // extras.
        if (CashierConsoleViewModel.getSelectedOptionOf(viewModel) == 1) {
            Bundle bundle = new Bundle();
            bundle.putLong("orderId", viewModel.getOrderId());
            viewModel.startActivity(OrderDetailActivity.class, bundle);
            return;
        }
        viewModel.startActivity(MyOrderActivity.class);
    }

    @Override
    protected void onError(String error) {

    }

}
