/*
 * Confirm handler that records the user's privacy agreement by storing true under isPrivacyAgree
 * in the ConfigStore for the main activity.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.dialog.ConfirmListener;

public final class PrivacyAgreeCallback implements ConfirmListener {
    final MainActivity activity;

    PrivacyAgreeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        ConfigStore.getInstance(activity).put("isPrivacyAgree", true);
    }
}
