/*
 * LiveData observer that requests the CALL_PHONE permission on every change, whatever the Boolean
 * holds, and passes a ConfirmLambda built around itself to handle the outcome.
 */
package com.zalrivel.tago.fragment;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.utils.PermissionUtils;

public final class CallPermissionObserver implements Observer<Boolean> {

  CallPermissionObserver(MySelfFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void onChanged(Boolean value) {
    PermissionUtils.INSTANCE.requestPermission("android.permission.CALL_PHONE", new ConfirmLambda(this));
  }

  final MySelfFragment owner;
}
