/*
 * Holds the state of an order list screen: item binding, commands, loading and empty flags and the
 * observable orders list. onCreate subscribes OrderErrorConsumer to UpgradeInfo events on the
 * event bus, and onDestroy disposes that subscription, then empties and drops the list. Orders are
 * fetched through the companion's fetchOrdersFor and handled by MyOrderListObserver, while
 * loadOrdersPage confirms receipt of one order and hands the result to MyOrderRefreshSubscriber.
 * The last load time is set from outside through setLastLoadTime and gates shouldRefresh.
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
import com.zalrivel.tago.R
import com.zalrivel.tago.adapter.MyOrderItemBinder
import com.zalrivel.tago.api.OrderApi
import com.zalrivel.tago.model.UpgradeInfo
import me.tatarka.bindingcollectionadapter2.ItemBinding
import io.reactivex.disposables.Disposable

class MyOrderFragmentViewModel(application: Application, val state: Int?) : BaseViewModel(application) {

    // 3 为列表 item 布局中绑定变量的 BR id
    val itemBinding: ItemBinding<MyOrderItem> = ItemBinding.of(3, R.layout.item_my_order)
    val refreshCommand: ObservableValue<Action> = ObservableValue<Action>(EmptyActionCommand.INSTANCE)
    val loadMoreCommand: ObservableValue<Action> = ObservableValue(MyOrderFilterCommand(this))
    private val selectedOrder: MutableLiveData<MyOrderItem> = MutableLiveData()
    val refreshing = MutableLiveData<Boolean>()
    /**
     * Starts at 0, so the first shouldRefresh call returns true.
     */
    private var lastLoadTime: Long = 0
    private val loadingDialog = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()

    val showEmpty: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Becomes null after onDestroy, so readers need a null check.
     */
    var orders: ObservableList<MyOrderItem>? = ObservableArrayList<MyOrderItem>()
        private set
    val orderAdapter = MyOrderItemBinder()
    private var errorSubscription: Disposable? = null

    override fun onCreate() {
        super.onCreate()
        //订阅 RxBus 事件
        errorSubscription = EventBus.getDefault().toObservable(UpgradeInfo::class.java).subscribe(OrderErrorConsumer(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        errorSubscription?.dispose()

        orders?.clear()
        orders = null
    }

    fun shouldRefresh(): Boolean {
        //请求间隔最短 5 分钟
        if (System.currentTimeMillis() - lastLoadTime > 300000L) {
            return true
        }

        // This branch needs the same elapsed time as the one above, so an empty list by itself
        // does not force a refresh.
        return if (orders?.size == 0 && System.currentTimeMillis() - lastLoadTime > 300000L) {
            true
        } else false
    }

    //根据状态获取我的订单，状态为 999 时不传状态
    private fun fetchOrders(state: Int?) {
        // A null state is passed through as null as well.
        ApiClient.create(OrderApi::class.java)
                 .getMyOrders(if (state != null && state == 999) null else state)
                 .compose(RxSchedulers.applySchedulers())
                 .subscribe(MyOrderListObserver(this))
    }

    fun loadOrdersPage(orderId: Long) {
        ApiClient.create(OrderApi::class.java).confirmReceipt(orderId)
                 .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                 .subscribe(MyOrderRefreshSubscriber(this))
    }

    fun setLastLoadTime(time: Long) {
        lastLoadTime = time
    }

    companion object {
        @JvmStatic
        fun fetchOrdersFor(viewModel: MyOrderFragmentViewModel, orderState: Int?) {
            viewModel.fetchOrders(orderState)
        }
    }
}
