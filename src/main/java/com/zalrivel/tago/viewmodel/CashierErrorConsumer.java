/*
 * RxJava consumer for UpgradeInfo events: only an error code of 777 posts true to the
 * CashierConsoleViewModel's success LiveData, and any other code is ignored.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.tago.model.UpgradeInfo;

import io.reactivex.functions.Consumer;

final class CashierErrorConsumer implements Consumer<UpgradeInfo> {
    final CashierConsoleViewModel viewModel;

    CashierErrorConsumer(CashierConsoleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(UpgradeInfo t) {
        if (t.getErrorCode() == 777) {
            viewModel.getSuccessLiveData().postValue(true);
        }
    }
}
