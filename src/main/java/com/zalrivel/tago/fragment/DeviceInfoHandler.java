/*
 * Web bridge handler that returns UrlConfig.getDeviceInfo(false) to the page through the callback;
 * neither the request data nor the stored fragment is used.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.utils.UrlConfig;
import com.zalrivel.tago.web.WebCallback;
import com.zalrivel.tago.web.WebHandler;

/**
 * 获取设备信息
 */
class DeviceInfoHandler implements WebHandler {

  @Override
  public void handle(String data, WebCallback callback) {
    callback.onCallBack(UrlConfig.getDeviceInfo(false));
  }

  DeviceInfoHandler(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
