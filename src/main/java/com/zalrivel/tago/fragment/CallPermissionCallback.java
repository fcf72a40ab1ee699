/*
 * Confirm listener that, once the user confirms, requests the CALL_PHONE permission and hands the
 * result to a CallServiceLambda built around this callback.
 */
package com.zalrivel.tago.fragment;

import com.zalrivel.tago.utils.PermissionUtils;

public final class CallPermissionCallback implements com.zalrivel.tago.dialog.ConfirmListener {

  @Override
  public void onConfirm() {
    PermissionUtils.INSTANCE.requestPermission("android.permission.CALL_PHONE", new CallServiceLambda(this));
  }

  CallPermissionCallback(MySelfFragment owner) {
    super();
    this.owner = owner;
  }

  final MySelfFragment owner;
}
