/*
 * Opens the file picker for the web view once a requested storage read permission is granted.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.lib.util.IntentUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class StoragePermissionCallback implements Function1<Boolean, Unit> {
    final X5WebMenuClickListener parent;

    @Override
    public Unit invoke(Boolean bool) {
        if (bool.booleanValue()) {
            // Passes 501, the same value X5WebMenuClickListener uses when permission is already
            // held.
            IntentUtils.openFilePicker(this.parent.activity, 501);
        }
        return null;
    }

    StoragePermissionCallback(X5WebMenuClickListener x5WebMenuClickListener) {
        this.parent = x5WebMenuClickListener;
    }
}
