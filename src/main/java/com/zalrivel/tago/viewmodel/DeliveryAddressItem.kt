/*
 * Wraps one address as a row on the delivery address screen, with three bindable actions built
 * once per row from the shared view model and this address.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.base.ItemViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.tago.model.Address

class DeliveryAddressItem(viewModel: DeliveryAddressViewModel, val entity: Address) : ItemViewModel<DeliveryAddressViewModel>(viewModel) {
    val setDefaultCommand: ObservableValue<Action> = ObservableValue(DeliveryAddressSelectCommand(viewModel, entity))
    /**
     * This action receives the row itself rather than the address.
     */
    val deleteCommand: ObservableValue<Action> = ObservableValue(DeliveryAddressSelectAction(this, viewModel))
    val editCommand: ObservableValue<Action> = ObservableValue(OpenEditAddressAction(entity, viewModel))
}
