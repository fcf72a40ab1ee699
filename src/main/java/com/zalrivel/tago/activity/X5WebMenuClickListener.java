/*
 * Acts on the choice made in the web page's upload menu: item 0 captures a photo with the camera
 * and item 1 opens the file picker. Each action runs at once if its permission is held, and
 * otherwise after a runtime request through a callback class.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.zalrivel.lib.util.IntentUtils;
import com.zalrivel.lib.util.PathUtils;
import com.zalrivel.tago.utils.PermissionUtils;

class X5WebMenuClickListener implements com.afollestad.materialdialogs.MaterialDialog.ListCallback {
    final X5WebViewActivity activity;

    @Override
    public void onSelection(com.afollestad.materialdialogs.MaterialDialog dialog, View view, int i, CharSequence charSequence) {
        // Any index other than 0 or 1 does nothing.
        if (i == 0) {
            X5WebViewActivity x5WebViewActivity = this.activity;
            // The save path is set before the permission check because CameraPermissionCallback
            // reads it from the activity after a later grant.
            x5WebViewActivity.cameraFilePath = PathUtils.getSavePath(x5WebViewActivity.getApplicationContext());
            if (PermissionUtils.INSTANCE.checkPermission("android.permission.CAMERA")) {
                IntentUtils.openCamera(this.activity, 500, this.activity.cameraFilePath);
            } else {
                PermissionUtils.INSTANCE.requestPermission("android.permission.CAMERA", new CameraPermissionCallback(this));
            }
        } else if (i == 1) {
            if (PermissionUtils.INSTANCE.checkPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                IntentUtils.openFilePicker(this.activity, 501);
            } else {
                PermissionUtils.INSTANCE.requestPermission("android.permission.READ_EXTERNAL_STORAGE", new StoragePermissionCallback(this));
            }
        }
    }

    X5WebMenuClickListener(X5WebViewActivity x5WebViewActivity) {
        this.activity = x5WebViewActivity;
    }
}
