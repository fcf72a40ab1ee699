/*
 * Copies each frame's interpolated fraction into the LoadingView's progress, then invalidates the
 * view so it is redrawn with the new value.
 */
package com.zalrivel.tago.view;

import android.animation.ValueAnimator;

class LoadingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final LoadingView loadingView;

    LoadingUpdateListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        loadingView.progress = valueAnimator.getAnimatedFraction();
        loadingView.invalidate();
    }
}
