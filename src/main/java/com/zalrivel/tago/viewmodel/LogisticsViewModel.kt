/*
 * Loads shipping information for one order. The caller sets orderId, and refreshLogistics, which
 * is reachable by the refresh command built with this model, calls OrderApi.getShippingInfo. The
 * reply goes to LogisticsDetailSubscriber. The view observes the loaded and logistics LiveData.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.api.OrderApi
import com.zalrivel.tago.model.LogisticsEntity

class LogisticsViewModel(application: Application)
    : BaseViewModel(application) {

    private val loaded = MutableLiveData<Boolean>()

    private val refreshCommand: ObservableValue<Action?> = ObservableValue(LogisticsRefreshCommand(this))

    private val logistics = MutableLiveData<LogisticsEntity>()
    /**
     * Stays 0 until setOrderId is called, so a refresh before that requests order 0.
     */
    private var orderId: Long = 0

    fun getLoaded(): MutableLiveData<Boolean> = loaded


    fun getLogistics(): MutableLiveData<LogisticsEntity> = logistics

    private fun requestLogistics() {
        ApiClient.create(OrderApi::class.java)
                .getShippingInfo(orderId)
                .compose(RxSchedulers.applySchedulers(null))
                .subscribe(LogisticsDetailSubscriber(this))
    }

    fun getRefreshCommand(): ObservableValue<Action?> {
        return refreshCommand
    }

    fun setOrderId(orderId: Long) {
        this.orderId = orderId
    }

    companion object {
        @JvmStatic
        fun refreshLogistics(model: LogisticsViewModel) {
            model.requestLogistics()
        }
    }
}
