/*
 * Activity whose initData asks the view model to load addresses, and whose observeViewModel
 * connects selectedItem and loadingState to observer classes constructed with this activity.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.DeliveryAddressBindingBase
import com.zalrivel.tago.viewmodel.DeliveryAddressViewModel

//收货地址
@Route(path = "/activity/DeliveryAddressActivity")
class DeliveryAddressActivity : BaseGotaActivity<DeliveryAddressBindingBase, DeliveryAddressViewModel>() {

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_delivery_address

    override fun getPageType(): Int = 3

    override fun initData() {
        super.initData()
        viewModel.loadAddresses()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Both observers have this activity as lifecycle owner, so they stop once it is destroyed.
        viewModel.selectedItem.observe(this, DeleteAddressObserver(this))
        viewModel.loadingState.observe(this, DeliveryAddressEmptyObserver(this))
    }
}
