/*
 * Opens the add-bank-card screen through ARouter when clicked, passing along the confirming
 * activity's type and loanNo.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class AddBankCardClickListener implements View.OnClickListener {
    final RepaymentConfirmActivity activity;

    @Override
    public final void onClick(View v) {
        // The values are read from the activity on each click, so later changes are picked up;
        // greenChannel skips ARouter interceptors for this navigation.
        ARouter.getInstance().build("/activity/AddBankCardActivity")
                .withInt("type", this.activity.type)
                .withString("loanNo", this.activity.loanNo)
                .greenChannel()
                .navigation();
    }

    AddBankCardClickListener(RepaymentConfirmActivity activity) {
        this.activity = activity;
    }
}
