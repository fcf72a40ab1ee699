/*
 * Confirm action after loan signing that returns to the main screen with the loan tab's view id
 * passed as index, then closes the signing screen.
 */
package com.zalrivel.tago.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.tago.R;
import com.zalrivel.tago.dialog.ConfirmListener;

public final class LoanSignFinishListener implements ConfirmListener {

    final LoanSignActivity activity;

    LoanSignFinishListener(LoanSignActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ARouter.getInstance()
         .build("/activity/MainActivity")
         .withInt("index", R.id.rb_loan)
         .greenChannel()
         .navigation();
        activity.finish();
    }
}
