/*
 * Click handler that opens the add-bank-card screen through ARouter and passes the owning
 * activity's loan number under the "loanNo" key.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class AddCardWithLoanClickListener implements View.OnClickListener {

    final SetDefaultBankCardActivity activity;

    AddCardWithLoanClickListener(SetDefaultBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // greenChannel makes ARouter skip its interceptors for this jump.
        ARouter.getInstance()
         .build("/activity/AddBankCardActivity")
         .withString("loanNo", activity.loanNo)
         .greenChannel()
         .navigation();
    }
}
