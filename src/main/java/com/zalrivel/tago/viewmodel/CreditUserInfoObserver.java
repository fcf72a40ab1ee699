/*
 * HTTP callback that spreads a non-null CreditUserInfo in order: as a sticky EventBus event for
 * later subscribers, onto the app-wide Gota instance, and into the view model's credit-user
 * LiveData. It then re-posts the view model's current order so order observers are notified again
 * together with the credit data.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.CreditUserInfo;

public final class CreditUserInfoObserver extends HttpCallback<CreditUserInfo> {
    final CashierConsoleViewModel viewModel;

    CreditUserInfoObserver(CashierConsoleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(CreditUserInfo response) {
        if (response != null) {
            EventBus.getDefault().postSticky(response);
            Gota.Companion.getInstance().setCreditUserInfo(response);
            viewModel.getCreditUserInfoLiveData().postValue(response);
            viewModel.getOrderLiveData().postValue(viewModel.getOrder());
        }
    }

    @Override
    protected void onError(String error) {

    }

}
