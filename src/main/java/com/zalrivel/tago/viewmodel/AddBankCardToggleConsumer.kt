/*
 * Stores each Boolean the binding pushes into the view model's agreementChecked; a null value
 * throws.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.binding.command.BindingConsumer

internal class AddBankCardToggleConsumer(private val viewModel: AddBankCardViewModel) : BindingConsumer<Boolean> {
    override fun call(t: Boolean?) {
        viewModel.agreementChecked = t!!
    }

}
