/*
 * Ends the pull-to-refresh animation on the logistics screen whenever the observed LiveData emits.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class LogisticsRefreshObserver implements Observer<Boolean> {
    final LogisticsActivity activity;

    @Override
    public final void onChanged(Boolean bool) {
        // The value is ignored, so true, false and null all finish the refresh.
        LogisticsActivity.getBinding(this.activity).refreshLayout.finishRefresh();
    }

    LogisticsRefreshObserver(LogisticsActivity logisticsActivity) {
        this.activity = logisticsActivity;
    }
}
