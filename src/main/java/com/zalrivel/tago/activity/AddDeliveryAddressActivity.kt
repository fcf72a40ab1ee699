/*
 * Lets the user add a new delivery address, or edit one passed in the intent extras. initParams
 * reads the address, initData switches to edit mode and fills the view model, and initView watches
 * the view model's editMode flag through a callback. The region picker dialog opens only while
 * editMode is true, and it is reached from outside through callShowDialog.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.AddDeliveryAddressBaseBinding
import com.zalrivel.tago.model.Address
import com.zalrivel.tago.view.AddressPickerDialog
import com.zalrivel.tago.viewmodel.AddDeliveryAddressViewModel

/**
 * 添加收货人地址页面
 */
class AddDeliveryAddressActivity :
    BaseGotaActivity<AddDeliveryAddressBaseBinding, AddDeliveryAddressViewModel>() {
    internal var address: Address? = null

    internal var addressDialog: AddressPickerDialog? = null

    override fun initParams() {
        super.initParams()
        val bundle = intent.extras
        bundle?.let {
            // When extras exist, they may hold an Address under "addressEntity". The cast is to
            // nullable Address.
            address = it.getSerializable("addressEntity") as Address?
        }
    }

    private fun showAddressDialog() {
        if (!viewModel.editMode.get()) return
        // The dialog is built once and reused. Provinces and listener are set only at creation, so
        // later changes to viewModel.addressList don't reach it.
        if (addressDialog == null) {
            addressDialog = AddressPickerDialog(this)
            addressDialog?.setProvinces(viewModel.addressList)
            addressDialog?.setListener(AddressPickerCallback(this))
        }
        if (!addressDialog!!.isShowing) {
            addressDialog!!.show()
        }
    }

    override fun initData() {
        super.initData()
        address?.let {
            binding.titleLayout.setTitleText("修改收货地址")
            viewModel.region.set("${it.receiverProvince}${it.receiverCity}${it.receiverDistrict}")
            viewModel.isEditMode = true
        }
        // With no incoming address the view model gets an empty Address, so deliveryAddress is
        // never null after initData.
        viewModel.deliveryAddress.set(address ?: Address())
    }

    override fun initView() {
        super.initView()
        viewModel.editMode.addOnPropertyChangedCallback(AddressChangedCallback(this))
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_add_delivery_address
    }

    override fun getPageType(): Int {
        return 3
    }

    companion object {
        /**
         * Static entry point that lets other classes open the picker, since showAddressDialog is
         * private.
         */
        @JvmStatic
        fun callShowDialog(activity: AddDeliveryAddressActivity) = activity.showAddressDialog()
    }
}
