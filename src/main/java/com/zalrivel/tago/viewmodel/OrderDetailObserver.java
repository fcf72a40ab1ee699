/*
 * HTTP callback that stores a non-null OrderDetail in the view model's observable field and its
 * order LiveData, then posts an UpgradeInfo with code 666 on the EventBus.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.OrderDetail;
import com.zalrivel.tago.model.UpgradeInfo;

public final class OrderDetailObserver extends HttpCallback<OrderDetail> {
    final OrderDetailViewModel viewModel;

    OrderDetailObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(OrderDetail response) {
        if (response != null) {
            viewModel.getOrder().set(response);
            // Unlike postValue, setValue must run on the main thread and notifies observers at
            // once, so this callback must be delivered there.
            viewModel.getOrderLiveData().setValue(response);
            EventBus.getDefault().post(new UpgradeInfo(666));
        }
    }

    @Override
    protected void onError(String error) {

    }

}
