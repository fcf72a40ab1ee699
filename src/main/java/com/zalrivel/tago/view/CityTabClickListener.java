/*
 * Switches the address picker to the city tab when its label is tapped, showing the last stored
 * city list.
 */
package com.zalrivel.tago.view;

import android.view.View;

class CityTabClickListener implements View.OnClickListener {
    final com.zalrivel.tago.view.AddressPickerDialog picker;

    CityTabClickListener(com.zalrivel.tago.view.AddressPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.selectTab(1, true);
    }
}
