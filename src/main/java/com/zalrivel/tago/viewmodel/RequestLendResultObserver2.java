/*
 * Copies the lend-result response into resultLiveData on every success, even when it is null.
 * Errors leave the previous value.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.ApplyCreditEntity;

public final class RequestLendResultObserver2 extends HttpCallback<ApplyCreditEntity> {

    final RequestLendResultViewModel viewModel;

    RequestLendResultObserver2(RequestLendResultViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(ApplyCreditEntity applyCreditEntity) {
        this.viewModel.getResultLiveData().setValue(applyCreditEntity);
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
