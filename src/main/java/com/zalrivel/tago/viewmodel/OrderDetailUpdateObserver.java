/*
 * Applies an updated order detail to the observable field and to orderLiveData, then posts an
 * UpgradeInfo event. Null bodies and errors change nothing.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.OrderDetail;
import com.zalrivel.tago.model.UpgradeInfo;

public final class OrderDetailUpdateObserver extends HttpCallback<OrderDetail> {

    final OrderDetailViewModel viewModel;

    OrderDetailUpdateObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(OrderDetail orderDetail) {
        if (orderDetail != null) {
            this.viewModel.getOrder().set(orderDetail);
            this.viewModel.getOrderLiveData().postValue(orderDetail);
            // Unlike the plain load observer, this update path also broadcasts an UpgradeInfo
            // built with 666 on the default EventBus.
            EventBus.getDefault().post(new UpgradeInfo(666));
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
