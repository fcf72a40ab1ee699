/*
 * Pull-to-refresh listener for the web page. It reloads the URL from the fragment arguments, then
 * posts DelayedStopRunnable to end the animation one second later.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.binding.BrowserBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 网页下拉刷新回调
 */
class RefreshListener implements OnRefreshListener {

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    // The spinner is not tied to the page finishing its load; it always stops after the fixed 1000
    // ms delay.
    fragment.loadUrlFromArgs(fragment.getArguments());
    ((BrowserBinding)fragment.binding).refreshLayout.postDelayed(new DelayedStopRunnable(this), 1000L);
  }

  RefreshListener(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
