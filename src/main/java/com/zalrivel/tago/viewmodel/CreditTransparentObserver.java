/*
 * Stores fetched credit apply info on the view model and then calls checkCreditAndNavigate. A null
 * body does nothing, and an error only hides loading.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.CreditApplyInfo;

public final class CreditTransparentObserver extends HttpCallback<CreditApplyInfo> {

    final CreditTransparentViewModel viewModel;

    CreditTransparentObserver(CreditTransparentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(CreditApplyInfo creditApplyInfo) {
        // Apply info is set before the check runs.
        if (creditApplyInfo != null) {
            this.viewModel.setApplyInfo(creditApplyInfo);
            this.viewModel.checkCreditAndNavigate();
        }
    }

    @Override
    protected void onError(String errorMsg) {
        this.viewModel.dismissLoading();
    }
}
