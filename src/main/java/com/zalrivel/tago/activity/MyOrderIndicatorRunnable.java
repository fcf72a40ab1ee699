/*
 * Runnable that applies the tab indicator setting to the order screen's tab layout through
 * UIUtils, using 15 and 15, each time it runs.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.utils.UIUtils;

final class MyOrderIndicatorRunnable implements Runnable {
    final MyOrderActivity activity;

    @Override
    public final void run() {
        UIUtils.setIndicator(activity.binding.tabLayout, 15, 15);
    }

    MyOrderIndicatorRunnable(MyOrderActivity activity) {
        this.activity = activity;
    }
}
