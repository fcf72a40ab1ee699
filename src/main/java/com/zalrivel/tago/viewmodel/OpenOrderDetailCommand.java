/*
 * Opens the order detail screen for one order row, passing its id in a Bundle.
 */
package com.zalrivel.tago.viewmodel;

import android.os.Bundle;

import com.zalrivel.lib.base.BaseViewModel;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.activity.OrderDetailActivity;

final class OpenOrderDetailCommand implements Action {
    final MyOrderItem $orderSource;
    final MyOrderFragmentViewModel viewModel;

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        // Read at call time from the row's entity under the "orderId" key.
        bundle.putLong("orderId", this.$orderSource.getEntity().getOrderId());
        BaseViewModel baseViewModel = this.viewModel;
        // With no view model nothing opens and the bundle is discarded.
        if (baseViewModel != null) {
            baseViewModel.startActivity(OrderDetailActivity.class, bundle);
        }
    }

    OpenOrderDetailCommand(MyOrderItem myOrderItem, MyOrderFragmentViewModel myOrderFragmentViewModel) {
        this.$orderSource = myOrderItem;
        this.viewModel = myOrderFragmentViewModel;
    }
}
