/*
 * Gates a cash-loan request in order. The amount must pass, credit info must exist and the submit
 * check must pass. A missing ID check then opens the ID-card page, an unbound card opens the
 * add-bank-card screen, and otherwise the loan is submitted.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.enums.LoanType;
import com.zalrivel.tago.model.CreditUserInfo;
import com.zalrivel.tago.utils.UrlConfig;

final class RequestLoanNavigationAction implements Action {

    final RequestLoanViewModel viewModel;

    RequestLoanNavigationAction(RequestLoanViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        if (RequestLoanViewModel.isAmountValid(this.viewModel)) {
            CreditUserInfo info = Gota.Companion.getInstance().getCreditUserInfo();
            // Without credit user info nothing happens, not even the submit check.
            if (info == null) {
                return;
            }
            if (RequestLoanViewModel.isSubmitValid(this.viewModel)) {
                // ID verification is checked before card binding, so a user missing both is sent
                // to the ID-card page first. The page gets the cash loan type as prodectType.
                if (!info.getIdCardVerify()) {
                    ARouter.getInstance().build("/activity/X5WebActivity").greenChannel().withString("url", UrlConfig.getApiBaseUrl() + "statics/apply/idcard").withInt("prodectType", LoanType.CASH.getType()).navigation();
                } else if (!info.getRepaymentCardBind()) {
                    ARouter.getInstance().build("/activity/AddBankCardActivity").greenChannel().navigation();
                } else {
                    RequestLoanViewModel.onSubmit(this.viewModel);
                }
            }
        }
    }
}
