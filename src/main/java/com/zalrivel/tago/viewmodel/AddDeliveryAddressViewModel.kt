/*
 * Backs the add/edit delivery address form. The screen edits the bound Address, region text and
 * default flag, and validateAddress checks the address. saveAddress then posts it to AddressApi as
 * a map, choosing the endpoint by isEditMode. queryAddressList loads the region list for the
 * picker, and refresh broadcasts a refresh event before closing the screen.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.PhoneChecker
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.api.AddressApi
import com.zalrivel.tago.model.Address
import com.zalrivel.tago.model.Region

/**
 * 添加地址vm
 */
class AddDeliveryAddressViewModel(application: Application) : BaseViewModel(application) {
    val deliveryAddress = ObservableField<Address>()
    val region = ObservableField<String>()
    val defaultAddress = ObservableBoolean(false)

    var addressList: List<Region>? = null

    /**
     * Chooses the save endpoint: true updates through saveAddressDetail, and false creates through
     * addAddress.
     */
    var isEditMode = false
    /**
     * Flipped by the region tap and the region list load; the screen opens the picker on true.
     */
    val editMode = ObservableBoolean(false)
    val regionClick = ObservableValue<Action>(AddDeliveryAddressToggleCommand(this))
    val defaultCheckedChange = ObservableValue<Boolean>(DeliveryAddressSelectObserver(this))

    /**
     * Saves nothing; it only copies the checked state into defaultAddress.
     */
    val saveCommand = ObservableValue<Boolean> { checked: Boolean ->
        defaultAddress.set(checked)
    }

    //验证地址信息是否完整
    private fun validateAddress(): Boolean {
        // deliveryAddress must be set before saving because it is dereferenced with !!. Fields are
        // checked in form order, and the first empty or invalid one stops the save.
        val address = deliveryAddress.get()!!
        if (TextUtils.isEmpty(address.receiverName)) {
            ToastUtils.show("请输入姓名")
            return false
        }

        if (TextUtils.isEmpty(address.receiverMobile)) {
            ToastUtils.show("请输入手机号")
            return false
        }

        // Runs after the empty check, so an empty number gets the input toast rather than the
        // wrong-number one.
        if (!PhoneChecker.isPhoneNumber(address.receiverMobile)) {
            ToastUtils.show(R.string.phone_wrong_number)

            return false
        }

        // The province field alone stands for the whole province/city/district pick.
        if (TextUtils.isEmpty(address.receiverProvince)) {

            ToastUtils.show("请选择省/市/区")
            return false
        }

        if (TextUtils.isEmpty(address.receiverAddress)) {
            ToastUtils.show("请输入地址")
            return false
        }

        return true
    }

    /**
     * 刷新地址信息
     */
    fun refresh() {
        // Sent before finish, so that pages listening for "refresh" can reload once this screen
        // closes.
        EventBus.getDefault().sendEvent("refresh")
        finish()
    }

    /**
     * 保存地址
     */
    fun saveAddress() {
        if (validateAddress()) {
            if (isEditMode) {
                //编辑模式
                ApiClient.create(AddressApi::class.java)
                        .saveAddressDetail(deliveryAddress.get()!!.getMap())
                        .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                        .subscribe(AddDeliveryAddressRefreshSubscriber(this))
            } else {
                ApiClient.create(AddressApi::class.java)
                        .addAddress(deliveryAddress.get()!!.getMap())
                        .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                        .subscribe(AddDeliveryAddressReloadSubscriber(this))
            }
        }
    }

    /**
     * 查询地址列表
     */
    fun queryAddressList() {
        // addressList is the Kotlin property form of the API's getter, and the result goes to
        // AddressListObserver.
        ApiClient.create(AddressApi::class.java)
                .addressList
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(AddressListObserver(this))
    }

    val deleteCommand = ObservableValue<Action>(Action {
    })
}
