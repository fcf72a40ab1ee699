/*
 * On confirmation of a delete prompt, asks the view model of the observer's activity to delete the
 * bound address.
 */
package com.zalrivel.tago.activity

import com.zalrivel.tago.dialog.ConfirmListener
import com.zalrivel.tago.viewmodel.DeliveryAddressItem

class DeliveryAddressCallback(private val outer: DeleteAddressObserver, private val address: DeliveryAddressItem?) : ConfirmListener {
    override fun onConfirm() {
        // A null address makes confirming do nothing.
        if (address != null) {
            outer.activity.viewModel.deleteAddress(address)
        }
    }
}
