/*
 * Forwards a click to the LabelEditView's onDrawableClick callback, and does nothing while none is
 * set.
 */
package com.zalrivel.tago.view;

import android.view.View;

class LabelEditCallbackClickListener implements View.OnClickListener {
    final LabelEditView labelView;

    LabelEditCallbackClickListener(LabelEditView labelEditView) {
        this.labelView = labelEditView;
    }

    @Override
    public void onClick(View view) {
        if (labelView.clickListener != null) {
            labelView.clickListener.onDrawableClick();
        }
    }
}
