/*
 * Switches the address picker to the county tab when its label is tapped, showing the last stored
 * county list.
 */
package com.zalrivel.tago.view;

import android.view.View;

class CountryTabClickListener implements View.OnClickListener {
    final com.zalrivel.tago.view.AddressPickerDialog picker;

    CountryTabClickListener(com.zalrivel.tago.view.AddressPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.selectTab(2, true);
    }
}
