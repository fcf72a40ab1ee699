/*
 * Turns a click on another view into a click on the wrapped RadioButton, so tapping that view
 * checks the button.
 */
package com.zalrivel.tago.view;

import android.view.View;
import android.widget.RadioButton;

final class RadioButtonClickListener implements View.OnClickListener {
    final RadioButton radioButton;

    @Override
    public final void onClick(View v) {
        radioButton.performClick();
    }

    RadioButtonClickListener(RadioButton radioButton) {
        this.radioButton = radioButton;
    }
}
