/*
 * Holds one order's detail for its screen and the commands bound to it. loadOrder remembers the id
 * and fetches the detail into OrderDetailLoadObserver; loadOrderDetail cancels an order and then
 * refetches its detail through OrderDetailMapper; refreshOrder confirms receipt of the current
 * order and continues through OrderIdMapper. openCashier reads the id stored by loadOrder, and
 * openDetailPage opens a web page and then finishes this screen.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.api.OrderApi
import com.zalrivel.tago.model.OrderDetail
import com.zalrivel.tago.utils.UrlConfig
import io.reactivex.schedulers.Schedulers

class OrderDetailViewModel(application: Application) : BaseViewModel(application) {
    private val context = application.applicationContext

    private var orderId = 0L
    val order = ObservableField<OrderDetail>()
    val orderLiveData: MutableLiveData<OrderDetail> = MutableLiveData()

    val backCommand = ObservableValue<Action>(OpenLogisticsAction(this))
    private val refreshEnabled = ObservableBoolean(true)
    val emptyVisible = ObservableBoolean(true)

    val payCommand: ObservableValue<Action> = ObservableValue(OrderDetailLoadingCallback(this))
    val cancelCommand: ObservableValue<Action> = ObservableValue(OpenRepaymentPlanAction(this))
    val confirmCommand: ObservableValue<Action> = ObservableValue(OpenHomeAction.INSTANCE)

    fun loadOrder(orderId: Long) {
        // openCashier reads this field, so it stays 0 until loadOrder runs; loadOrderDetail does
        // not update it.
        this.orderId = orderId

        ApiClient.create(OrderApi::class.java)
                 .getOrderDetail(orderId)
                 .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                 .subscribe(OrderDetailLoadObserver(this))
    }

    //取消订单后重新请求订单详情
    fun loadOrderDetail(orderId: Long) {
        // The cancel response is discarded, and observeOn(io) makes the follow-up detail request
        // start on an io thread.
        ApiClient.create(OrderApi::class.java)
                 .cancelOrder(orderId)
                 .observeOn(Schedulers.io())
                 .flatMap(OrderDetailMapper(orderId))
                 .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                 .subscribe(OrderDetailObserver(this))
    }

    /**
     * greenChannel lets this navigation skip ARouter interceptors.
     */
    fun openCashier() {
        ARouter.getInstance().build("/activity/CashierConsoleActivity")
               .greenChannel()
               .withLong("orderId", orderId)
               .navigation()
    }

    fun openDetailPage(gid: Long) {
        // For gid 42 the url is the API base url followed by "statics/goods/detail/42".
        ARouter.getInstance().build("/activity/X5WebActivity")
               .greenChannel()
               .withString("url", UrlConfig.getApiBaseUrl() + "statics/goods/detail/" + gid)
               .navigation()

        finish()
    }

    fun refreshOrder() {
        // Nothing happens until an order detail has been set, and the order's own orderId is used
        // rather than the stored one.
        order.get()?.let {
            ApiClient.create(OrderApi::class.java).confirmReceipt(it.orderId)
                     .flatMap(OrderIdMapper(this))
                     .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                     .subscribe(OrderDetailUpdateObserver(this))
        }
    }
}
