/*
 * Animation listener for the progress bar's fade-out. When the animation ends it hides the bar by
 * setting its visibility; start and repeat events are ignored.
 */
package com.zalrivel.tago.fragment;

import android.view.animation.Animation;

import com.zalrivel.tago.binding.BrowserBinding;

class FadeOutListener implements Animation.AnimationListener {

  @Override
  public void onAnimationEnd(Animation animation) {
    ((BrowserBinding)fragment.binding).progressBar.setVisibility(8);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }

  FadeOutListener(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
