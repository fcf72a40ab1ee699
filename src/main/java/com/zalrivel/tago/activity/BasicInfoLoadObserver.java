/*
 * Shows the basic-info activity's dialog each time the observed flag emits, whatever the value,
 * null included.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class BasicInfoLoadObserver implements Observer<Boolean> {

    final BasicInfoActivity activity;

    BasicInfoLoadObserver(BasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Boolean aBoolean) {
        activity.showDialog();
    }
}
