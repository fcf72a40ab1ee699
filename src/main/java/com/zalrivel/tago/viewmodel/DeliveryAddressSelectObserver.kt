package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.binding.command.BindingConsumer
import com.zalrivel.tago.model.Address

class DeliveryAddressSelectObserver(private val viewModel: AddDeliveryAddressViewModel) :
    BindingConsumer<Boolean> {
    /**
     * The checkbox state becomes the address's default flag; with no address nothing is set.
     */
    override fun call(select: Boolean?) {
        viewModel.deliveryAddress.get()?.isSelect = select
    }
}
