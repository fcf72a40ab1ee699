/*
 * Builds a new icon dialog with the QR code drawable each time the settings flag emits, and sizes
 * it with applySize.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.tago.R;
import com.zalrivel.tago.dialog.IconDialog;

final class QrCodeObserver implements Observer<Boolean> {

    final SettingActivity activity;

    QrCodeObserver(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        IconDialog dialog = new IconDialog(activity);
        dialog.setIcon(R.drawable.icon_qr_code);
        dialog.applySize();
    }
}
