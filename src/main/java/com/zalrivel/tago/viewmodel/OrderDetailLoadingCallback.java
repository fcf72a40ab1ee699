/*
 * Command that hides the order-detail empty view by setting the view model's empty-visible
 * observable to false on each call.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.binding.command.Action;

final class OrderDetailLoadingCallback implements Action {
    final OrderDetailViewModel viewModel;

    OrderDetailLoadingCallback(OrderDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.getEmptyVisible().set(false);
    }
}
