/*
 * Web bridge handler whose handle method does nothing, so a page call to it triggers no action and
 * no callback.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

class NoOpHandler implements WebHandler {

  @Override
  public void handle(String data, WebCallback callback) {
  }

  NoOpHandler(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
