/*
 * Opens the camera for the web view's file chooser once a requested camera permission is granted,
 * using the capture path that X5WebMenuClickListener stored on the activity beforehand.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.lib.util.IntentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class CameraPermissionCallback implements Function1<Boolean, Unit> {
    final X5WebMenuClickListener parent;

    @Override
    public Unit invoke(Boolean bool) {
        // A denial does nothing here, and both outcomes return null.
        if (bool.booleanValue()) {
            X5WebViewActivity x5WebViewActivity = this.parent.activity;
            IntentUtils.openCamera(x5WebViewActivity, 500, x5WebViewActivity.cameraFilePath);
        }
        return null;
    }

    CameraPermissionCallback(X5WebMenuClickListener x5WebMenuClickListener) {
        this.parent = x5WebMenuClickListener;
    }
}
