/*
 * Publishes each successful credit-application response to the basic-info view model's apply
 * LiveData.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.CreditApplyInfo;

public final class BasicInfoSubscriber extends HttpCallback<CreditApplyInfo> {
    final BasicInfoViewModel viewModel;

    BasicInfoSubscriber(BasicInfoViewModel basicInfoViewModel) {
        this.viewModel = basicInfoViewModel;
    }

    @Override
    protected void onSuccess(CreditApplyInfo creditApplyInfo) {
        // No null check here, so observers can receive null when the body is empty.
        this.viewModel.getApplyLiveData().setValue(creditApplyInfo);
    }

    /**
     * On error the LiveData keeps its last value.
     */
    @Override
    protected void onError(String str) {
    }
}
