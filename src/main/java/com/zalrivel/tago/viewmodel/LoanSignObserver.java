/*
 * Publishes a non-null sign-preview response on the view model's signStatusLiveData. Null bodies
 * and errors leave the previous value in place.
 */
package com.zalrivel.tago.viewmodel;

import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.model.PreviewEntity;

public final class LoanSignObserver extends HttpCallback<PreviewEntity> {

    final LoanSignViewModel viewModel;

    LoanSignObserver(LoanSignViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void onSuccess(PreviewEntity previewEntity) {
        if (previewEntity != null) {
            this.viewModel.getSignStatusLiveData().setValue(previewEntity);
        }
    }

    @Override
    protected void onError(String errorMsg) {
    }
}
