/*
 * Backs the repayment result screen with two commands: one returns to the home tab of the main
 * screen, the other to the borrowing bill screen. Both routes use FLAG_ACTIVITY_CLEAR_TOP from the
 * top activity and then clear the loading state. The companion lets the command classes reach the
 * private navigation methods.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.model.EmptyRecord

class RepaymentResultViewModel(application: Application) : BaseGotaViewModel(application) {
    val homeCommand = ObservableValue<Action>(RepaymentRetryAction(this))
    val borrowingBillCommand = ObservableValue<Action>(RepaymentResultAction(this))
    var selectedPosition: Int = 0

    private fun navigateToHome() {
        ARouter.getInstance()
            .build("/activity/MainActivity")
            .withInt("index", R.id.rb_home)
            .greenChannel()
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation(Gota.instance.topActivity)
        setLoadingState(false)
    }

    private fun navigateToBorrowingBill() {
        ARouter.getInstance()
            .build("/activity/BorrowingBillctivity")
            .greenChannel()
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .navigation(Gota.instance.topActivity)
        // Posts an EmptyRecord on the default bus after routing and before the loading state is
        // cleared.
        EventBus.getDefault().post(EmptyRecord())
        setLoadingState(false)
    }

    companion object {
        @JvmStatic
        fun onHomeClick(viewModel: RepaymentResultViewModel) {
            viewModel.navigateToHome()
        }

        @JvmStatic
        fun onBorrowingBillClick(viewModel: RepaymentResultViewModel) {
            viewModel.navigateToBorrowingBill()
        }
    }
}
