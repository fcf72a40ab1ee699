/*
 * Opens the cashier console through ARouter for the order captured at construction.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.model.OrderEntity;

final class OpenCashierCommand implements Action {
    /**
     * Its order id is read when the command runs and sent as a long "orderId" extra.
     */
    final OrderEntity $order;

    @Override
    public final void call() {
        ARouter router = ARouter.getInstance();
        router.build("/activity/CashierConsoleActivity").greenChannel().withLong("orderId", this.$order.getOrderId()).navigation();
    }

    OpenCashierCommand(OrderEntity orderEntity) {
        this.$order = orderEntity;
    }
}
