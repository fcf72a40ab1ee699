/*
 * RxJava consumer for UpgradeInfo events: code 666, the same code OrderDetailObserver posts after
 * loading an order, makes MyOrderFragmentViewModel post true to its loading LiveData, and other
 * codes are ignored.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.tago.model.UpgradeInfo;

import io.reactivex.functions.Consumer;

final class OrderErrorConsumer implements Consumer<UpgradeInfo> {
    final MyOrderFragmentViewModel viewModel;

    OrderErrorConsumer(MyOrderFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(UpgradeInfo t) {
        if (t.getErrorCode() == 666) {
            viewModel.getLoading().postValue(true);
        }
    }
}
