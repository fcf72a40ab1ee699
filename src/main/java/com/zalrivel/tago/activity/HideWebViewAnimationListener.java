/*
 * Hides the web screen's progress bar once an animation ends; the start and repeat callbacks do
 * nothing.
 */
package com.zalrivel.tago.activity;

import android.view.View;
import android.view.animation.Animation;

import com.zalrivel.tago.binding.WebBrowserBinding;

class HideWebViewAnimationListener implements Animation.AnimationListener {
    final X5WebViewActivity activity;

    HideWebViewAnimationListener(X5WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    /**
     * Waiting for the end lets the animation play fully before the bar is set to GONE, which also
     * frees its layout space.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ((WebBrowserBinding) activity.binding).progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
