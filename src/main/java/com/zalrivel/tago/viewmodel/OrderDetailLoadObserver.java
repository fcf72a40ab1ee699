/*
 * Shows a loaded order detail. A non-null response updates both the view model's observable order
 * field and its orderLiveData. Errors are ignored.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.OrderDetail;

public final class OrderDetailLoadObserver extends HttpCallback<OrderDetail> {

    final OrderDetailViewModel viewModel;

    OrderDetailLoadObserver(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(OrderDetail orderDetail) {
        if (orderDetail != null) {
            // Both holders are written, so data-binding views and LiveData observers get the same
            // order.
            this.viewModel.getOrder().set(orderDetail);
            this.viewModel.getOrderLiveData().postValue(orderDetail);
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
