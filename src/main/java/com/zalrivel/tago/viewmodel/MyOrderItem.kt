/*
 * Wraps one order as a list row and binds four row actions. The logistics action gets only the
 * row, the cashier action only the order, and the other two get the row plus the shared view
 * model.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.base.ItemViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.tago.model.OrderEntity

class MyOrderItem(val entity: OrderEntity, vm: MyOrderFragmentViewModel) :
    ItemViewModel<MyOrderFragmentViewModel>(vm) {
    val logisticsCommand: ObservableValue<Action> =
        ObservableValue(OrderLogisticsAction(this))
    val cancelCommand: ObservableValue<Action> =
        ObservableValue(MyOrderLoadCommand(this, vm))
    val receiveCommand: ObservableValue<Action> =
        ObservableValue(OpenOrderDetailCommand(this, vm))
    val callCommand: ObservableValue<Action> =
        ObservableValue(OpenCashierCommand(entity))
}
