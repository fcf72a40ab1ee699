/*
 * Passes the checked radio button's view id straight to the test screen's view model as the base
 * URL type, with no mapping.
 */
package com.zalrivel.tago.activity;

import android.widget.RadioGroup;

final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    final TestActivity activity;

    TabCheckedListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        activity.getViewModel().setBaseUrlType(checkedId);
    }
}
