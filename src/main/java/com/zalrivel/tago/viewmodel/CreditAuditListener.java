/*
 * Receives the RPSDK identity-audit result and routes it. In-audit and passed results start the
 * credit-result fetch on the view model. Failure, exception and not-audited states show a fixed
 * toast and hide loading.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.security.rp.RPSDK;
import com.zalrivel.lib.util.ToastUtils;

/**
 * 认证结果回调监听类
 */
final class CreditAuditListener implements RPSDK.RPCompletedListener {
    final CreditTransparentViewModel viewModel;

    CreditAuditListener(CreditTransparentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onAuditResult(RPSDK.AUDIT audit, String resultCode, String resultMessage) {
        // A null audit falls through without any call, so a shown loading dialog stays up.
        if (audit != null) {
            switch (audit) {
                // A pending audit is treated like a pass, and loading stays shown while the credit
                // result is fetched.
                case AUDIT_IN_AUDIT:
                case AUDIT_PASS:
                    CreditTransparentViewModel.fetchCreditResultFor(this.viewModel);
                    return;
                case AUDIT_EXCEPTION:
                case AUDIT_FAIL:
                    ToastUtils.show("认证失败");
                    this.viewModel.dismissLoading();
                    return;
                case AUDIT_NOT:
                    ToastUtils.show("未认证");
                    this.viewModel.dismissLoading();
                    return;
                default:
                    return;
            }
        }
    }
}
