/*
 * A non-null credit-application result from an update is published and flags the view model for
 * cleanup. Any error takes the audit-failed path instead.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.CreditApplyInfo;

public final class BasicInfoUpdateSubscriber extends HttpCallback<CreditApplyInfo> {
    final BasicInfoViewModel viewModel;

    BasicInfoUpdateSubscriber(BasicInfoViewModel basicInfoViewModel) {
        this.viewModel = basicInfoViewModel;
    }

    @Override
    protected void onSuccess(CreditApplyInfo creditApplyInfo) {
        if (creditApplyInfo != null) {
            this.viewModel.getApplyLiveData().setValue(creditApplyInfo);
            // Set only after publishing and only for a non-null result; an empty body changes
            // nothing at all.
            this.viewModel.setNeedsCleanup(true);
        }
    }

    @Override
    protected void onError(String str) {
        this.viewModel.onAuditFailed();
    }
}
