/*
 * Web view scroll listener that sets the fragment's canRefresh flag to true only when the vertical
 * offset is exactly zero, and to false for any other offset.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.web.X5WebView;
import com.tencent.smtt.sdk.WebView;

/**
 * 滚动监听
 */
class ScrollListener implements X5WebView.ScrollViewListener {

  @Override
  public void onScrollChanged(WebView view, int x, int y, int oldX, int oldY) {
    // For example, a page scrolled to y = 1 turns pull-to-refresh off until it returns to 0.
    if (y == 0) {
      fragment.canRefresh = true;
    } else {
      fragment.canRefresh = false;
    }

  }

  ScrollListener(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
