package com.zalrivel.tago.fragment;

import com.zalrivel.tago.binding.BrowserBinding;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.c.d_2;

/**
 * 网页下拉刷新回调
 */
class RefreshListener implements d_2 {

  @Override
  public void a(j refreshLayout) {
    fragment.loadUrlFromArgs(fragment.getArguments());
    ((BrowserBinding)fragment.binding).refreshLayout.postDelayed(new DelayedStopRunnable(this), 1000L);
  }

  RefreshListener(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
