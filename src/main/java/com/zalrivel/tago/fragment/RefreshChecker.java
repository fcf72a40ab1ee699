package com.zalrivel.tago.fragment;

import android.view.View;

import com.scwang.smartrefresh.layout.a.k;

/**
 * 刷新前的校验
 */
class RefreshChecker implements k {

  @Override
  public boolean a(View content) {
    return fragment.canRefresh;
  }

  @Override
  public boolean b(View content) {
    return false;
  }

  RefreshChecker(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
