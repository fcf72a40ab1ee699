/*
 * Base for the app's view models. It subscribes to RefreshEvent on the event bus when registered
 * and disposes that subscription on removal. It also links the loading indicator to SyncManager.
 * onResume shows loading again while a SyncManager subscription is active, so a screen returning
 * during a sync shows the indicator.
 */
package com.zalrivel.tago.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.tago.model.RefreshEvent
import com.zalrivel.tago.utils.SyncManager
import io.reactivex.disposables.Disposable

open class BaseGotaViewModel(application: Application) : BaseViewModel(application) {

    var loggedIn = false

    /**
     * Kept so that removeRxBus can dispose the RefreshEvent subscription.
     */
    private var userInfoSubscription: Disposable? = null

    /**
     * Delegates to SyncManager together with this model's uc, which owns loadingEvent.
     */
    fun setLoadingState(show: Boolean) {
        SyncManager
                .get()
                .subscribeWithLoading(show, uc)
    }

    override fun registerRxBus() {
        userInfoSubscription = EventBus.getDefault()
                .toObservable(RefreshEvent::class.java)
                .subscribe(BaseGotaRefreshConsumer(this))
    }

    override fun removeRxBus() {
        super.removeRxBus()

        // Disposes only when a subscription exists and is still live, so repeated removal does
        // nothing.
        if (userInfoSubscription != null && userInfoSubscription?.isDisposed == false) {
            userInfoSubscription?.dispose()
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate() {
        super.onCreate()

    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Called after a RefreshEvent (a login elsewhere); view models that show user data reload here.
     */
    open fun reload() {
    }

    open fun hideLoading() {
        uc.loadingEvent.value = false
    }


    override fun onResume() {
        super.onResume()

        if (SyncManager.get().isSubscribed()) {
            uc.loadingEvent.value = true
        }
    }

}
