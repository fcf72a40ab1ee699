/*
 * Handles the server reply after a lock pattern is submitted. On success it first saves the
 * pattern when one was given. When the reply carries user info, it stores that info on the app
 * singleton, posts RefreshEvent(1), and opens the main screen with CLEAR_TOP before finishing this
 * one.
 */
package com.zalrivel.tago.activity;

import android.content.Intent;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.net.callback.HttpCallback;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.model.CreditUserInfo;
import com.zalrivel.tago.model.RefreshEvent;

class LockPatternSubmitCallback extends HttpCallback<CreditUserInfo> {
    LockPatternSubmitCallback(GotaLockPatternActivity activity, char[] password) {
        this.activity = activity;
        this.password = password;
    }

    final GotaLockPatternActivity activity;
    final char[] password;

    @Override
    protected void onSuccess(CreditUserInfo result) {
        if (password != null) {
            activity.savePattern(password);
        }
        // The pattern is saved even when the result is null; only storing the user info and
        // navigating depend on a non-null result.
        if (result != null) {
            Gota.Companion.getInstance().setCreditUserInfo(result);
            EventBus.getDefault().post(new RefreshEvent(1));
            Intent intent = new Intent(activity, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    @Override
    protected void onError(String error) {

    }
}
