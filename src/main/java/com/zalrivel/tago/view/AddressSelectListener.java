/*
 * Handles row clicks in the address picker list. It moves from province to city to county by
 * storing the clicked region's code and child list on the dialog and switching tabs; a county
 * click ends the flow with the callback.
 */
package com.zalrivel.tago.view;

import com.zalrivel.tago.adapter.AddressAdapter;
import com.zalrivel.tago.model.Region;

class AddressSelectListener implements AddressAdapter.AddressSelectListener {
    final com.zalrivel.tago.view.AddressPickerDialog dialog;

    AddressSelectListener(com.zalrivel.tago.view.AddressPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(Region data, int type) {
        // The label is set first, so at the county step the texts passed to the callback already
        // hold the clicked name.
        dialog.setTabText(type, data.getName());
        if (type == 0) {
            dialog.adapter.setViewType(1);
            dialog.provinceCode = data.getCode();
            // The city list must be stored before selectTab, because the posted TabScrollRunnable
            // loads dialog.cities into the adapter.
            dialog.cities = data.getCityList();
            dialog.selectTab(1, false);
        } else if (type == 1) {
            //点击之后滑动动画
            dialog.cityCode = data.getCode();
            dialog.adapter.setViewType(2);
            dialog.counties = data.getCountyList();
            dialog.selectTab(2, false);
        } else if (type == 2) {
            dialog.adapter.notifyDataSetChanged();
            dialog.selectTab(2, false);

            //3个地址选中完毕之后回调
            if (dialog.listener != null) {
                // Sends the visible tab texts, not the stored codes.
                dialog.listener.onAddressSelected(dialog.provinceText.getText().toString(), dialog.cityText.getText().toString(), dialog.countryText.getText().toString());
            }

        }
    }
}
