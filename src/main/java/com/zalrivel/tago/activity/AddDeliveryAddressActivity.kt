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
    private var address: Address? = null

    private var addressDialog: AddressPickerDialog? = null

    override fun initIntent() {
        super.initIntent()
        val bundle = intent.extras
        bundle?.let {
            // When extras exist, they must hold an Address under "addressEntity". The cast is to
            // non-null Address.
            address = it.getSerializable("addressEntity") as Address
        }
    }

    private fun showAddressDialog() {
        // The picker only opens while the form is editable.
        if (!viewModel.isEditMode.get()) return
        // The dialog is built once and reused. Provinces and listener are set only at creation, so
        // later changes to viewModel.provinces don't reach it.
        if (addressDialog == null) {
            addressDialog = AddressPickerDialog(this)
            addressDialog?.setProvinces(viewModel.provinces)
            addressDialog?.setListener(AddressPickerCallback(this))
        }
        // Prevents a second show on repeated taps.
        if (!addressDialog!!.isShowing) {
            addressDialog!!.show()
        }
    }

    override fun initData() {
        super.initData()
        // A passed-in address switches the page to modify mode, prefilled as province + city +
        // district.
        address?.let {
            binding.titleLayout.setTitleText("修改收货地址")
            viewModel.addressText.set("${it.receiverProvince}${it.receiverCity}${it.receiverDistrict}")
            viewModel.setModifyMode(true)
        }
        // In add mode an empty Address is used, so the observable never holds null.
        viewModel.addressObservable?.set(address ?: Address())
    }

    override fun bindView() {
        super.bindView()
        viewModel.isEditMode.addOnPropertyChangedCallback(AddressChangedCallback(this))
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_add_delivery_address
    }

    override fun getPageType(): Int {
        return 3
    }

}
