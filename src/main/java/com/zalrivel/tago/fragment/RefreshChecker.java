/*
 * Allows a pull-to-refresh only while the fragment's canRefresh flag is true, which ScrollListener
 * sets at the top of the page; load-more is always refused.
 */
package com.zalrivel.tago.fragment;

import android.view.View;

import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;

/**
 * 刷新前的校验
 */
class RefreshChecker implements ScrollBoundaryDecider {

  @Override
  public boolean canRefresh(View content) {
    return fragment.canRefresh;
  }

  @Override
  public boolean canLoadMore(View content) {
    return false;
  }

  RefreshChecker(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
