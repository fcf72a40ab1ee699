/*
 * Dialog action that logs the user out and then exits the app through the application singleton,
 * in that order.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.dialog.ActionListener;

public final class LogoutAndExitCallback implements ActionListener {

    LogoutAndExitCallback() {
    }

    @Override
    public void onAction() {
        Gota.Companion.getInstance().logout();
        Gota.Companion.getInstance().exitApp();
    }
}
