/*
 * Web bridge handler that puts the raw data string from the page into the title text view, with no
 * JSON parsing; the callback is not used.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.binding.BrowserBinding;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

/**
 * 修改标题
 */
class TitleHandler implements WebHandler {

  @Override
  public void handle(String data, WebCallback callback) {
    ((BrowserBinding)fragment.binding).titleText.setText(data);
  }

  TitleHandler(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
