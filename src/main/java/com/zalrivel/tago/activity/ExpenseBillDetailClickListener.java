/*
 * Click listener that asks the bill detail screen's view model to start early settlement; the
 * clicked view itself is not used.
 */
package com.zalrivel.tago.activity;

import android.view.View;

final class ExpenseBillDetailClickListener implements View.OnClickListener {
    final ExpenseBillDetailActivity activity;

    ExpenseBillDetailClickListener(ExpenseBillDetailActivity paramExpenseBillDetailActivity) {
        activity = paramExpenseBillDetailActivity;
    }

    @Override
    public final void onClick(View it) {
        activity.viewModel.settleEarly();
    }
}
