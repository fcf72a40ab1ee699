/*
 * Runnable that RefreshListener posts with a delay; once it runs, it ends the web page's
 * pull-to-refresh animation through that listener's fragment.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.binding.BrowserBinding;

/**
 * 延时停止事件刷新回调
 */
class DelayedStopRunnable implements Runnable {

  @Override
  public void run() {
    ((BrowserBinding)holder.fragment.binding).refreshLayout.finishRefresh();
  }

  DelayedStopRunnable(RefreshListener holder) {
    super();
    this.holder = holder;
  }

  final RefreshListener holder;
}
