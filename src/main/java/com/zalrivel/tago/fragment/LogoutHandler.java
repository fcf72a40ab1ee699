/*
 * Web bridge handler that logs out through the shared Gota instance when the page asks; the data
 * and callback are not used.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

/**
 * 退出登录
 */
class LogoutHandler implements WebHandler {

  @Override
  public void handle(String data, WebCallback callback) {
    Gota.Companion.getInstance().logout();
  }

  LogoutHandler(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
