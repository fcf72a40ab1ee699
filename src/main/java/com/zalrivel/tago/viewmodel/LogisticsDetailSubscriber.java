/*
 * Publishes a non-null logistics result. The loaded flag ends true on success and false on error.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.LogisticsEntity;

public final class LogisticsDetailSubscriber extends HttpCallback<LogisticsEntity> {
    final LogisticsViewModel viewModel;

    LogisticsDetailSubscriber(LogisticsViewModel logisticsViewModel) {
        this.viewModel = logisticsViewModel;
    }

    @Override
    protected void onSuccess(LogisticsEntity logisticsEntity) {
        if (logisticsEntity != null) {
            this.viewModel.getLogistics().setValue(logisticsEntity);
        }
        // Runs even when the body is null, so an empty success still reads as loaded.
        this.viewModel.getLoaded().setValue(true);
    }

    @Override
    protected void onError(String str) {
        // Errors leave the previous logistics value in place.
        this.viewModel.getLoaded().setValue(false);
    }
}
