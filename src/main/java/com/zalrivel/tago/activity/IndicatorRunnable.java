/*
 * Runnable that sets the tab layout's indicator on the borrowing bill screen through UIUtils,
 * passing the values 15 and 15.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.utils.UIUtils;

final class IndicatorRunnable implements Runnable {

    final BorrowingBillctivity activity;

    IndicatorRunnable(BorrowingBillctivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UIUtils.setIndicator(activity.binding.tabLayout, 15, 15);
    }
}
