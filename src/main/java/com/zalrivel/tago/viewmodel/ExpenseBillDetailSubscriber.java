/*
 * Handles the repayment-plan detail response. A non-null plan goes to the bill LiveData; the
 * loading flag ends true on success and false on error.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.RepaymentPlanEntity;

public final class ExpenseBillDetailSubscriber extends HttpCallback<RepaymentPlanEntity> {
    final ExpenseBillDetailViewModel viewModel;

    ExpenseBillDetailSubscriber(ExpenseBillDetailViewModel expenseBillDetailViewModel) {
        this.viewModel = expenseBillDetailViewModel;
    }

    @Override
    protected void onSuccess(RepaymentPlanEntity repaymentPlanEntity) {
        if (repaymentPlanEntity != null) {
            this.viewModel.getBill().setValue(repaymentPlanEntity);
        }
        // Runs even for a null body, so an empty success still sets the flag to true.
        this.viewModel.getLoading().setValue(true);
    }

    @Override
    protected void onError(String str) {
        this.viewModel.getLoading().setValue(false);
    }
}
