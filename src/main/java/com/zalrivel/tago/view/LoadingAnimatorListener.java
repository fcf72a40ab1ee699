/*
 * Loops the LoadingView animation by restarting it each time it ends, unless it was cancelled, and
 * flips the view's forward flag on each start and repeat.
 */
package com.zalrivel.tago.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class LoadingAnimatorListener extends AnimatorListenerAdapter {
    final LoadingView loadingView;

    LoadingAnimatorListener(LoadingView loadingView) {
        this.loadingView = loadingView;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after onAnimationCancel, so setting started here stops the
        // restart below.
        loadingView.started = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!loadingView.started && loadingView.animator != null) {
            loadingView.animator.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        loadingView.forward = !loadingView.forward;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        loadingView.forward = !loadingView.forward;
    }

}
