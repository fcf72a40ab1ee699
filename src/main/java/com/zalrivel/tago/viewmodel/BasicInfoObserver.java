/*
 * HTTP callback for credit application info. A non-null result has its apply step set to
 * VerifyStep.IDENTITY_VERIFICATION's type, is posted to the view model's apply LiveData, and then
 * the view model's needs-cleanup flag is set to true. Null results and errors change nothing.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.enums.VerifyStep;
import com.zalrivel.tago.model.CreditApplyInfo;

public final class BasicInfoObserver extends HttpCallback<CreditApplyInfo> {
    final BasicInfoViewModel viewModel;

    BasicInfoObserver(BasicInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(CreditApplyInfo response) {
        if (response != null) {
            response.setApplyStep(VerifyStep.IDENTITY_VERIFICATION.getType());
            viewModel.getApplyLiveData().postValue(response);
            viewModel.setNeedsCleanup(true);
        }
    }

    @Override
    protected void onError(String error) {

    }

}
