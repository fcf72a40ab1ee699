/*
 * Confirm action of a dialog that delegates to exitApp on Gota's shared instance.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.dialog.ActionListener;

public final class ExitAppCallback implements ActionListener {
    @Override
    public void onAction() {
        Gota.Companion.getInstance().exitApp();
    }

    ExitAppCallback() {
    }
}
