/*
 * Click handler that logs out through the shared Gota instance, then closes the lock pattern
 * activity passed to its constructor.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.zalrivel.tago.Gota;

class LockPatternLogoutClickListener implements View.OnClickListener {
    LockPatternLogoutClickListener(GotaLockPatternActivity activity) {
        this.activity = activity;
    }

    final GotaLockPatternActivity activity;

    @Override
    public void onClick(View v) {
        Gota.Companion.getInstance().logout();
        // Called only after logout returns, so the screen closes last.
        activity.finish();
    }
}
