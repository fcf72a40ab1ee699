/*
 * Switches the address picker to the province tab when its label is tapped, showing the province
 * list again.
 */
package com.zalrivel.tago.view;

import android.view.View;

class ProvinceTabClickListener implements View.OnClickListener {
    final com.zalrivel.tago.view.AddressPickerDialog picker;

    ProvinceTabClickListener(com.zalrivel.tago.view.AddressPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(View v) {
        picker.selectTab(0, true);
    }
}
