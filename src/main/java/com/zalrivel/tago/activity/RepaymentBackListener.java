/*
 * Title button handler for the repayment result screen: confirming calls the activity's
 * jump2billList instead of doing a plain back navigation.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.view.TitleLayout;

final class RepaymentBackListener implements TitleLayout.OnTitleButtonListener {
    final RepaymentResultActivity activity;

    @Override
    public final void onConfirm() {

        this.activity.jump2billList();

    }

    RepaymentBackListener(RepaymentResultActivity activity) {
        this.activity = activity;
    }
}
