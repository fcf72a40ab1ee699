/*
 * Handles the cashier's pay button by walking a fixed chain of checks on the globally held credit
 * user info and the selected payment mode, and stops at the first check that applies. An unpicked
 * mode or an unfinished credit step ends in a toast, or in a route to the screen that completes
 * that step: credit application, ID-card verification, card binding or the depository account
 * page. Only a user past every step reaches payment through the view model. Nothing runs while no
 * credit user info is loaded.
 */
package com.zalrivel.tago.viewmodel

import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.Gota
import com.zalrivel.tago.enums.AuthState
import com.zalrivel.tago.enums.CmbcAccountStatus
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.enums.PayChannel
import com.zalrivel.tago.enums.PayMethod
import com.zalrivel.tago.utils.UrlConfig

internal class CashierPayClick(private val viewModel: CashierConsoleViewModel) : Action {
    override fun call() {
        val creditUserInfo = Gota.instance.creditUserInfo
        if (creditUserInfo != null) {
            // -1 means no mode has been picked, and this is checked before any credit state.
            if (viewModel.paymentMode == -1) {
                ToastUtils.show("请选择支付方式")
                return
            } else if (viewModel.paymentMode == PayMethod.FULL.type) {
                CashierConsoleViewModel.refreshPayAmountFor(viewModel)
                return
            } else if (creditUserInfo.canCreditApply) {
                if (creditUserInfo.instCreditInfo != null) {
                    val instCreditInfo = creditUserInfo.instCreditInfo
                    val creditStatus = instCreditInfo!!.creditStatus
                    if (creditStatus == AuthState.PROCESS.type) {
                        ToastUtils.show("授信审核中")
                        return
                    } else if (creditStatus == AuthState.FAILURE.type || creditStatus == AuthState.OVERDUE.type) {
                        ToastUtils.show("授信申请未通过，请您在" + instCreditInfo.leftApplyDays + "天后再次申请")
                        return
                    }
                } else {
                    ARouter.getInstance().build("/activity/CreditTransparentActivity").greenChannel().navigation()
                }
            } else if (!creditUserInfo.idCardVerify) {
                ARouter.getInstance().build("/activity/X5WebActivity").greenChannel().withString("url", UrlConfig.getApiBaseUrl() + "statics/apply/idcard").withInt("prodectType", LoanType.INSTALMENT.type).navigation()
            } else if (!creditUserInfo.repaymentInstCardBind) {
                ARouter.getInstance().build("/activity/AddBankCardActivity").withInt("type", LoanType.INSTALMENT.type).greenChannel().navigation()
            } else if (creditUserInfo.openCmbcBindCardStatus != CmbcAccountStatus.OPEN_CMBC_BIND.type) {
                ARouter.getInstance().build("/activity/X5WebActivity").greenChannel().withString("type", "depository").navigation()
            } else {
                if (viewModel.paymentMode == PayMethod.FULL.type) {
                    CashierConsoleViewModel.refreshPayAmountFor(viewModel)
                } else if (viewModel.paymentMode == PayMethod.COMBINATIONS.type) {
                    // order must be set here, or the !! throws. An alreadyTerm of 0 leads to
                    // phone-code verification; any other value charges cashAmount through WeChat
                    // or Alipay, and any other channel does nothing.
                    if (viewModel.order!!.alreadyTerm != 0) {
                        val payChannel = viewModel.payChannel
                        if (payChannel == PayChannel.WECHAT_PAY.type) {
                            viewModel.payWechatCash(viewModel.cashAmount)
                        } else if (payChannel == PayChannel.ALIPAY.type) {
                            viewModel.payAlipayCash(viewModel.cashAmount)
                        }
                    } else {
                        viewModel.queryPhoneCode(true)
                    }
                } else {
                    // A null or non-positive instalment price ends with a toast asking for cash
                    // payment instead.
                    val instalmentPriceOf = CashierConsoleViewModel.getInstalmentPriceOf(viewModel)
                    if (instalmentPriceOf != null && instalmentPriceOf!! > 0) {
                        viewModel.queryPhoneCode(true)
                    } else {
                        ToastUtils.show("金额太小无法分期，请现金支付")
                    }
                }
            }
        }
    }

}
