/*
 * When the chooser dialog is dismissed, answers any pending web file-chooser callback with null
 * and clears it.
 */
package com.zalrivel.tago.activity;

import android.content.DialogInterface;

class X5WebDismissListener implements DialogInterface.OnDismissListener {
    final X5WebViewActivity activity;

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Both callback styles are checked on their own, since either or both may be pending.
        if (this.activity.filePathCallback != null) {
            this.activity.filePathCallback.onReceiveValue(null);
            // Clearing the field stops a later chooser or dismissal from delivering a second
            // result to the same callback.
            this.activity.filePathCallback = null;
        }
        if (this.activity.uploadMessage != null) {
            this.activity.uploadMessage.onReceiveValue(null);
            this.activity.uploadMessage = null;
        }
    }

    X5WebDismissListener(X5WebViewActivity x5WebViewActivity) {
        this.activity = x5WebViewActivity;
    }
}
