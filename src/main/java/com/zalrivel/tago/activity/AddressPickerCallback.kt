package com.zalrivel.tago.activity

import com.zalrivel.tago.view.AddressPickerDialog

class AddressPickerCallback(private val activity: AddDeliveryAddressActivity) : AddressPickerDialog.AddressPickerCallback {

    /**
     * Needs at least three entries (province, city, district). A null addressInfo skips the field
     * writes, but areaText is still set.
     */
    override fun onAddressSelected(vararg address: String) {
        activity.address = activity.viewModel.addressInfo.get()
        activity.address?.let { it.receiverProvince = address[0] }
        activity.address?.let { it.receiverCity = address[1] }
        activity.address?.let { it.receiverDistrict = address[2] }
        activity.viewModel.addressInfo.set(activity.address)
        activity.viewModel.areaText.set(address[0] + address[1] + address[2])
        activity.addressDialog?.dismiss()

    }

    override fun cancel() {

    }
}
