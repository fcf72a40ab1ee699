/*
 * Stores a fetched loan in the loan view model and stamps the load time. The success state becomes
 * true on success and false on error.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.DebtLoanEntity;

public final class MyLoanDataSubscriber extends HttpCallback<DebtLoanEntity>
{
    final MyLoanFragmentViewModel viewModel;

    MyLoanDataSubscriber(MyLoanFragmentViewModel myLoanFragmentViewModel) {
        this.viewModel = myLoanFragmentViewModel;
    }

    @Override
    protected void onSuccess(DebtLoanEntity debtLoanEntity) {
        if (debtLoanEntity != null) {
            this.viewModel.setLoan(debtLoanEntity);
            // Recorded as wall-clock milliseconds, and only when a loan was actually stored.
            this.viewModel.setLastLoadTime(System.currentTimeMillis());
        }
        // Fires even for a null body, leaving the previous loan and time unchanged.
        this.viewModel.getSuccessState().setValue(true);
    }

    @Override
    protected void onError(String str) {
        this.viewModel.getSuccessState().setValue(false);
    }
}
