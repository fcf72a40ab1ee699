/*
 * Action tied to one order row; it loads the orders page for that row's order id, read from the
 * row's entity at call time.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class MyOrderLoadCommand implements Action {
    final MyOrderItem $orderSource;
    final MyOrderFragmentViewModel viewModel;

    @Override
    public final void call() {
        this.viewModel.loadOrdersPage(this.$orderSource.getEntity().getOrderId());
    }

    MyOrderLoadCommand(MyOrderItem myOrderItem, MyOrderFragmentViewModel myOrderFragmentViewModel) {
        this.$orderSource = myOrderItem;
        this.viewModel = myOrderFragmentViewModel;
    }
}
