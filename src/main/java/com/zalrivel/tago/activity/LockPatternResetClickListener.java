/*
 * On click, stores 1 under the isDeblocking key in the app's ConfigStore and then starts
 * fingerprint unlocking on the lock pattern screen. The flag is always written before
 * startFingerprint runs.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;

class LockPatternResetClickListener implements View.OnClickListener {
    LockPatternResetClickListener(GotaLockPatternActivity activity) {
        this.activity = activity;
    }

    final GotaLockPatternActivity activity;

    @Override
    public void onClick(View v) {
        ConfigStore.getInstance(Gota.Companion.getInstance()).put("isDeblocking", 1);
        activity.startFingerprint();
    }
}
