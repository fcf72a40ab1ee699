/*
 * Turns a click on another view into a click on the LabelEditView itself, so its own click
 * handling runs.
 */
package com.zalrivel.tago.view;

import android.view.View;

class LabelEditClickListener implements View.OnClickListener {
    final LabelEditView labelView;

    LabelEditClickListener(LabelEditView labelEditView) {
        this.labelView = labelEditView;
    }

    @Override
    public void onClick(View v) {
        labelView.performClick();
    }
}
