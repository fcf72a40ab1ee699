/*
 * Routes the checked tab of a radio group to MainActivity.switchFragment.
 */
package com.zalrivel.tago.activity;

import android.widget.RadioGroup;

final class MainTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final MainActivity activity;

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // The checked button's view id is the index, so getFragmentClass must map these ids.
        this.activity.switchFragment(i);
    }

    MainTabCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
