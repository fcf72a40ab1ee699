package com.zalrivel.tago.activity

import com.zalrivel.tago.view.AddressPickerDialog

class AddressPickerCallback(private val activity: AddDeliveryAddressActivity) : AddressPickerDialog.AddressPickerCallback {

    /**
     * Needs at least three entries (province, city, district). A null deliveryAddress skips the field
     * writes, but region is still set.
     */
    override fun onAddressSelected(vararg address: String) {
        activity.address = activity.viewModel.deliveryAddress.get()
        activity.address?.let { it.receiverProvince = address[0] }
        activity.address?.let { it.receiverCity = address[1] }
        activity.address?.let { it.receiverDistrict = address[2] }
        activity.viewModel.deliveryAddress.set(activity.address)
        activity.viewModel.region.set(address[0] + address[1] + address[2])
        activity.addressDialog?.dismiss()

    }

    override fun cancel() {

    }
}
