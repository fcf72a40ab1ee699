/*
 * Rebuilds the view model's order rows from a response, replacing the old rows rather than
 * appending to them. Both a success and an error flip showEmpty. A success also records the load
 * time and sets refreshing.
 */
package com.zalrivel.tago.viewmodel

import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.tago.model.OrderEntity

class MyOrderListObserver(private val viewModel: MyOrderFragmentViewModel): HttpCallback<Any?>() {

    protected fun onOrdersLoaded(orders: List<OrderEntity>?) {
        viewModel.setLastLoadTime(System.currentTimeMillis())
        viewModel.orders?.clear()
        // A null or empty list leaves orders cleared and posts true to refreshing, while a
        // non-empty list posts false.
        if (orders != null && orders.isNotEmpty()) {
            orders.forEach {
                viewModel.orders?.add(MyOrderItem(it, viewModel))
            }
            viewModel.refreshing.postValue(false)
        } else {
            viewModel.refreshing.postValue(true)
        }
        var showEmpty = viewModel.showEmpty
        // flips the current value; an unset value becomes false
        showEmpty.setValue(viewModel.showEmpty.value != null && !viewModel.showEmpty.value!!)
    }

    override fun onNext(t: Any) {
        onOrdersLoaded(t as List<OrderEntity>?)
    }

    override fun onError(msg: String?) {
        var showEmpty = viewModel.showEmpty
        // Same toggle as after a successful load.
        showEmpty.setValue(if (viewModel.showEmpty.value == null) false else !viewModel.showEmpty.value!!)
    }
}
