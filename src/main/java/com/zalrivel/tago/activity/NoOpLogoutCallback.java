/*
 * Dialog action listener whose onAction does nothing, so choosing that action has no effect.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.dialog.ActionListener;

public final class NoOpLogoutCallback implements ActionListener {

    NoOpLogoutCallback() {
    }

    @Override
    public void onAction() {
    }

}
