/*
 * Holds the commands and user data for the MySelf screen: each command field wraps a navigator or
 * click action, and user data is exposed through an ObservableField and live data. refreshUserInfo
 * runs only for a logged-in user, zips the portal index, quota info and bill list requests into
 * one result with LoanInfoCombiner, and delivers it to MySelfInfoObserver. navigateToOrders opens
 * the order list activity on the tab matching an OrderStatus.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.Gota
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.api.LoginApi
import com.zalrivel.tago.enums.OrderStatus
import com.zalrivel.tago.model.UserHomeEntity
import io.reactivex.Observable

class MySelfViewModel(application: Application) : BaseViewModel(application) {
    val orderListCommand = ObservableValue<Action>(HelpQuestionNavigator.instance)
    val couponCommand = ObservableValue<Action>(SettingNavigator(this))
    val walletCommand = ObservableValue<Action>(BorrowingBillNavigator.instance)
    val accountCommand = ObservableValue<Action>(MySelfEntryClick(this))
    val logoutCommand = ObservableValue<Action>(MySelfStateCallback(this))
    val aboutCommand = ObservableValue<Action>(UnpaidBillNavigator.instance)
    val helpCommand = ObservableValue<Action>(PaidBillNavigator.instance)
    val feedbackCommand = ObservableValue<Action>(DepInfoNavigator.instance)
    val contactCommand = ObservableValue<Action>(StaffInfoNavigator.instance)
    val settingsCommand = ObservableValue<Action>(CouponWebNavigator.instance)
    val userInfo = ObservableField<UserHomeEntity>()

    val userInfoLiveData = MutableLiveData<UserHomeEntity>()
    val loginState = MutableLiveData<Boolean>()
    private val lock = ""

    override fun onCreate() {
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    fun refreshUserInfo(clearMem: Boolean) {
        // The lock makes concurrent calls build and subscribe the chain one at a time; when the
        // user is not logged in nothing is requested.
        synchronized(lock) {
            if (Gota.instance.isLogin()) {
                // zip emits only after all three requests have emitted, and an error from any one
                // of them ends the whole chain with that error.
                Observable.zip(ApiClient.create(LoginApi::class.java).getPortalIndex(),
                        ApiClient.create(LoanApi::class.java).getQuotaInfo(),
                        ApiClient.create(LoanApi::class.java).getBillList(), LoanInfoCombiner)
                          .compose(RxSchedulers.applySchedulers(if (clearMem) getUC().loadingEvent else null))
                          .compose(RxSchedulers.bindLifecycle(getUC().lifecycleOwner))
                          .subscribe(MySelfInfoObserver(this, clearMem))
            }
        }
    }

    fun navigateToOrders(state: OrderStatus) {
        // The int extra "type" carries the tab index the given status computes for itself.
        ARouter.getInstance().build("/activity/MyOrderActivity")
               .withInt("type", state.getTabIndex(state))
               .navigation()
    }
}
