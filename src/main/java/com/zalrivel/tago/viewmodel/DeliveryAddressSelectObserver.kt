package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.binding.command.BindingConsumer
import com.zalrivel.tago.model.Address

class DeliveryAddressSelectObserver<T>(private val viewModel: AddDeliveryAddressViewModel) :
    BindingConsumer<Boolean> {
    /**
     * This assumes isEditMode holds an Address. A null or any other value makes the cast throw.
     */
    override fun call(select: Boolean?) {
        (viewModel.isEditMode.get() as Address).select = select
    }
}
