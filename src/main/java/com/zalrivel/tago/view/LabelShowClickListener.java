/*
 * Forwards a click to LabelShowView's clickListener.onDrawableClick, and does nothing while no
 * listener is set.
 */
package com.zalrivel.tago.view;

import android.view.View;

class LabelShowClickListener implements View.OnClickListener {
    final LabelShowView labelShowView;

    LabelShowClickListener(LabelShowView showView) {
        this.labelShowView = showView;
    }

    @Override
    public void onClick(View v) {
        if (labelShowView.clickListener != null) {
            labelShowView.clickListener.onDrawableClick();
        }
    }
}
