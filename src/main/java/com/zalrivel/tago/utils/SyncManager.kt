/*
 * Holds the quota request subscription in a lazily created singleton. Both fetch methods call
 * getQuotaInfo only when no subscription is held or the held one reports disposed, so a call made
 * while one is still live does nothing. subscribe2 sends the result to CreditUserInfoConsumer.
 * subscribeWithLoading sends it to CreditInfoRefreshConsumer and passes the loading event to the
 * schedulers only when refresh is true.
 */
package com.zalrivel.tago.utils

import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.api.LoanApi
import io.reactivex.disposables.Disposable

class SyncManager {
  companion object {
    private var instance: SyncManager? = null

    private fun ensureInstance(): SyncManager? {
      if (null == instance) {
        instance = SyncManager()
      }
      return instance
    }

    fun get(): SyncManager {
      // Locks on the companion so that concurrent first calls create a single instance.
      synchronized(this) {
        return ensureInstance()!!
      }
    }
  }

  private var disposable: Disposable? = null

  /**
   * False when nothing has been subscribed yet.
   */
  fun isSubscribed() = disposable?.let { !it.isDisposed } ?: false

  //sync quota
  fun subscribe2() {
    if (null == disposable || (disposable?.isDisposed == true)) {
      disposable = ApiClient.create(LoanApi::class.java).getQuotaInfo().compose(RxSchedulers.applySchedulers())
        .subscribe(CreditUserInfoConsumer.instance)
    }
  }

  /**
   * 如果 { refresh } 为 true, 就显示一个 loading.
   */
  fun subscribeWithLoading(refresh: Boolean, uc: BaseViewModel.UiChange) {
    if (null == disposable || (disposable?.isDisposed == true)) {
      disposable = ApiClient.create(LoanApi::class.java).getQuotaInfo()
        .compose(RxSchedulers.applySchedulers(if (refresh) uc.loadingEvent else null))
        .subscribe(CreditInfoRefreshConsumer.instance)
    }
  }

}
