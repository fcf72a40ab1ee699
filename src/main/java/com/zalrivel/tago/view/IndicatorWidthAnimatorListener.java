/*
 * Sets the picker's tab indicator to the width of the target tab when its slide animation ends.
 */
package com.zalrivel.tago.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

class IndicatorWidthAnimatorListener extends AnimatorListenerAdapter {
    final AddressPickerDialog picker;
    final RelativeLayout.LayoutParams layoutParams;
    final TextView tabView;

    IndicatorWidthAnimatorListener(AddressPickerDialog picker, RelativeLayout.LayoutParams layoutParams, TextView tabView) {
        this.picker = picker;
        this.layoutParams = layoutParams;
        this.tabView = tabView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Uses the tab's laid-out width, not the measured width the animation aimed at. The layout
        // params must be reassigned for the new width to take effect.
        layoutParams.width = tabView.getWidth();
        picker.indicatorView.setLayoutParams(layoutParams);
    }

}
