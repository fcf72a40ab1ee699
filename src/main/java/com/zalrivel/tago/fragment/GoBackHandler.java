/*
 * Web bridge handler that moves the fragment's web view back one step in its history when the page
 * asks; the data and callback are not used.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.binding.BrowserBinding;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

/**
 * 网页返回
 */
class GoBackHandler implements WebHandler {

  @Override
  public void handle(String data, WebCallback callback) {
    ((BrowserBinding)fragment.binding).browserWeb.goBack();
  }

  GoBackHandler(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
