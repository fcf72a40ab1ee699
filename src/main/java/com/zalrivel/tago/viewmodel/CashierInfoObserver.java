/*
 * HTTP callback that posts a non-null ContractList to the CashierConsoleViewModel's pay-info
 * LiveData through postValue, so it can run off the main thread; null results and errors leave the
 * LiveData unchanged.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.ContractList;

public final class CashierInfoObserver extends HttpCallback<ContractList> {
    final CashierConsoleViewModel viewModel;

    CashierInfoObserver(CashierConsoleViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(ContractList response) {
        if (response != null) {
            viewModel.getPayInfoLiveData().postValue(response);
        }
    }

    @Override
    protected void onError(String error) {

    }

}
