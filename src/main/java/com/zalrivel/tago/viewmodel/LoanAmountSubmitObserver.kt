/*
 * On a successful loan amount submit, fills the returned entity with the term, purpose and amount
 * held in the view model. It then opens the contract signing screen with that entity.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.net.callback.HttpCallback
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.model.ApplyCreditEntity

/**
 * 调用成功后，导航到合同签署界面
 */
class LoanAmountSubmitObserver(private val viewModel: RequestLoanViewModel)
    : HttpCallback<ApplyCreditEntity>() {

    override fun onSuccess(entity: ApplyCreditEntity?) {
        if (entity != null) {
            // For example, a term of 6 gives the period text 6期.
            entity.period = "${viewModel.term}期"
            entity.purpose = viewModel.purpose!!.desc
            entity.term = viewModel.term
            // purpose and amount.value must be set by this point, or the !! throws before
            // navigation.
            entity.amount = viewModel.amount.value!!.toDouble()

            ARouter.getInstance().build("/activity/LoanSignActivity")
                    .greenChannel()
                    .withSerializable("applyCreditEntity", entity)
                    .navigation()
        }
    }

    override fun onError(tip: String) {
        ToastUtils.show(tip)
    }
}
