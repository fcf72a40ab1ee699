/*
 * Holds the state of the delivery address list: bindable DeliveryAddressItem rows, their row
 * layout binding, and LiveData for the selected row and for loading. Loading the list, deleting an
 * address and setting a default each call AddressApi under the screen lifecycle, then hand the
 * result to a subscriber that receives this view model. onCreate registers a command for the event
 * bus "refresh" message. onDestroy empties and drops the list, after which addressItems is null.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.BR
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.DeliveryAddressItemBinder
import com.zalrivel.tago.api.AddressApi
import com.zalrivel.tago.model.Address
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * 收货地址
 */
class DeliveryAddressViewModel(application: Application)
    : BaseViewModel(application) {
    companion object

    val addressCache = DeliveryAddressItemBinder()

    /**
     * Holds OpenAddDeliveryAddressCommand, which is built with this view model.
     */
    val itemsList = ObservableValue<Action>(OpenAddDeliveryAddressCommand(this))

    var addressItems: ObservableList<DeliveryAddressItem>? = ObservableArrayList()

    val itemBinding: ItemBinding<DeliveryAddressItem>
            = ItemBinding.of(BR.viewModel, R.layout.item_delivery_address)

    val selectedItem = MutableLiveData<DeliveryAddressItem>()

    val loadingState = MutableLiveData<Boolean>()

    fun loadAddresses() {
        val addressApi = ApiClient.create(AddressApi::class.java)
        addressApi.getAddressLoanList()
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(DeliveryAddressListSubscriber(this))
    }

    fun deleteAddress(itemViewModel: DeliveryAddressItem) {
        val addressApi = ApiClient.create(AddressApi::class.java)
        // addrId must be non-null or this throws before the request. The removed row is passed on
        // to the subscriber with this view model.
        addressApi.deleteAddress(itemViewModel.entity.addrId!!)
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(DeliveryAddressRemoveSubscriber(this, itemViewModel))
    }

    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this, "refresh", DeliveryAddressRefreshCommand(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the list before releasing it, so any later code that reads addressItems must
        // handle null.
        addressItems?.clear()
        addressItems = null
    }

    fun setDefaultAddress(entity: Address) {
        val addressApi = ApiClient.create(AddressApi::class.java)
        // addrId has the same non-null requirement here, and the result goes to
        // DeliveryAddressLoadSubscriber.
        addressApi.setDefaultAddress(entity.addrId!!)
            .compose(RxSchedulers.bindLifecycle(uc.lifecycleOwner))
            .subscribe(DeliveryAddressLoadSubscriber(this))
    }
}
