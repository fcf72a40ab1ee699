/*
 * When credit apply info arrives, opens the granting-result screen with the loan type and the
 * apply id, then hides loading. Errors only hide loading.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.enums.LoanType;
import com.zalrivel.tago.model.CreditApplyInfo;

public final class GrantingResultObserver extends HttpCallback<CreditApplyInfo> {

    final CreditTransparentViewModel viewModel;

    GrantingResultObserver(CreditTransparentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(CreditApplyInfo creditApplyInfo) {
        if (creditApplyInfo != null) {
            // The type extra comes from getCashLoan: true sends LoanType.CASH's type, false sends
            // INSTALMENT's. The apply id is passed as a Serializable extra. greenChannel skips
            // ARouter interceptors.
            ARouter.getInstance().build("/activity/GrantingResultActivity").greenChannel().withInt("type", this.viewModel.getCashLoan() ? LoanType.CASH.getType() : LoanType.INSTALMENT.getType()).withSerializable("applyId", creditApplyInfo.getApplyId()).navigation();
            this.viewModel.dismissLoading();
        }
    }

    @Override
    protected void onError(String errorMsg) {
        this.viewModel.dismissLoading();
    }
}
