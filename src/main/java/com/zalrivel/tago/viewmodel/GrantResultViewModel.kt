/*
 * Shows the outcome of the credit application identified by applyId. requestApplyStatus fetches
 * the status for the logged-in user, flatMaps the reply through GrantResultInfoMapper, and
 * GrantResultObserver receives the result. navigateNext and refreshStatus branch on
 * applyInfo.applyStatus, which starts as an empty CreditApplyInfo.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.activity.MainActivity
import com.zalrivel.tago.activity.RequestLoanActivity
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.ApplyStatus
import com.zalrivel.tago.model.CreditApplyInfo
import com.zalrivel.tago.model.RefreshEvent
import com.zalrivel.tago.model.UpgradeInfo

class GrantResultViewModel(application: Application) : BaseViewModel(application) {
    val loading: MutableLiveData<Boolean>
    var applyId: Int = 0
    var applyInfo: CreditApplyInfo

    init {
        loading = MutableLiveData()
        applyInfo = CreditApplyInfo()
    }

    fun requestApplyStatus() {
        // userInfo must be present, or the !! throws before any request is sent.
        val userId = Gota.instance.userInfo!!.userId
        ApiClient.create(LoanApi::class.java)
                .getCreditStatus(userId, applyId)
                .flatMap(GrantResultInfoMapper(this))
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(GrantResultObserver(this))
    }

    /**
     * FK_PASS opens the loan request screen; every other status returns to MainActivity with the
     * home tab index in the bundle.
     */
    fun navigateNext() {
        if (applyInfo.applyStatus == ApplyStatus.FK_PASS.type) {
            startActivity(RequestLoanActivity::class.java)
        } else {
            val bundle = Bundle()
            bundle.putInt("index", R.id.rb_home)
            startActivity(MainActivity::class.java, bundle, 67108864)
        }
    }

    /**
     * A status still in FK_CHECK polls again, FK_PASS returns home, and any other status does
     * nothing.
     */
    fun refreshStatus() {
        if (applyInfo.applyStatus == ApplyStatus.FK_CHECK.type) {
            requestApplyStatus()
        } else if (applyInfo.applyStatus == ApplyStatus.FK_PASS.type) {
            val newInstance2 = Bundle()
            newInstance2.putInt("index", R.id.rb_home)
            startActivity(MainActivity::class.java, newInstance2, 67108864)
        }
    }

    /**
     * Both events are posted after the base cleanup, on every destroy, whatever the status.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().post(UpgradeInfo(999))
        EventBus.getDefault().post(RefreshEvent(1))
    }

}
