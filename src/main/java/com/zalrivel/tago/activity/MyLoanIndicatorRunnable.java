/*
 * Runnable that applies the tab indicator setting to the loan screen's tab layout through UIUtils
 * with the values 15 and 15 when run.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.utils.UIUtils;

final class MyLoanIndicatorRunnable implements Runnable {
    final MyLoanActivity activity;

    @Override
    public final void run() {
        UIUtils.setIndicator(activity.binding.tabLayout, 15, 15);
    }

    MyLoanIndicatorRunnable(MyLoanActivity activity) {
        this.activity = activity;
    }
}
