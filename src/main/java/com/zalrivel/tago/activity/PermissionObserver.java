/*
 * On each emission this either requests permissions through the name field's view or shows the
 * picker, depending on PermissionUtils.check.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

import com.zalrivel.lib.permission.PermissionUtils;

final class PermissionObserver implements Observer<Boolean> {

    final BasicInfoActivity activity;

    PermissionObserver(BasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        // A true result from check leads to the request path, so the picker opens only when it
        // returns false.
        if (PermissionUtils.check(activity)) {
            PermissionUtils.request(activity.binding.lsvName);
        } else {
            activity.showPicker();
        }
    }
}
