/*
 * Backs the add-bank-card screen. It holds the card number, reserved phone, SMS code, chosen bank
 * and agreement checkbox, validates them, and sends them to LoanApi. Each request converts
 * businessType through LoanType.fromType(...).englishDesc and shows the shared loading event. Each
 * request also hands its result to an observer class that receives this view model. Every
 * map-based request adds transactionId only when it is non-empty. The action classes bound to the
 * buttons reach the private request methods through the companion object, so validation and
 * sending are separate calls. The !! reads in the senders depend on validation having passed
 * first.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.lib.util.ValidatorUtils
import com.zalrivel.tago.Gota
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.BankInfo
import com.zalrivel.tago.model.ContractList
import com.zalrivel.tago.model.PayChangeEntity
import com.zalrivel.tago.utils.UrlConfig

class AddBankCardViewModel(application: Application) : BaseGotaViewModel(application) {
    val codeCountdown = MutableLiveData<Int>()
    val agreementRead = MutableLiveData<Boolean>()
    /**
     * Starts true, so the agreement counts as accepted until the checkbox binding reports false.
     * isPhoneCodeValid and validateBindInput(true) refuse to continue while it is false.
     */
    var agreementChecked = true

    var bankList = listOf<BankInfo>()
    /**
     * Empty until a bank is picked. validateBindInput checks it before anything else, and
     * sendBindCardCode sends it under the bankNo key.
     */
    var bankName = ""

    val cardNoLiveData = MutableLiveData<String>()
    val phoneNumLiveData = MutableLiveData<String>()
    val phoneCodeLiveData = MutableLiveData<String>()

    /**
     * Raw LoanType code, CASH by default. Requests never send this value itself, only the
     * englishDesc that LoanType.fromType maps it to.
     */
    var businessType = LoanType.CASH.type

    val contractLiveData = MutableLiveData<ContractList>()

    /**
     * Checkbox binding that only copies the new checked state into agreementChecked.
     */
    val bankCardEnabled = ObservableValue<Boolean> { checked: Boolean ->
        agreementChecked = checked
    }

    /**
     * The bank picker opens on each value: 2 when the bank row is tapped, 1 when the bank list has arrived.
     */
    val bankListState = MutableLiveData<Int>()

    /**
     * true when a card SMS code was sent, false when sending failed.
     */
    val sendCodeResult = MutableLiveData<Boolean>()

    val bankNameCommand = ObservableValue<Action>(AddBankCardSubmitAction(this))

    /**
     * When null, sendRepayCode sends nothing. When set, it supplies the hashed card number, bank
     * number and amount for the rebind SMS.
     */
    var bankCard: PayChangeEntity? = null
    /**
     * Empty means no transaction. The map-based requests add it under transactionId only when it
     * is non-empty.
     */
    var transactionId = ""

    /**
     * Checks the code and the agreement, then submits through submitBindCardWithCode, which calls
     * rebindCard rather than bindCard.
     */
    val bindCardCommand = ObservableValue<Action>(Action {
        if (isPhoneCodeValid()) {
            submitBindCardWithCode()
        }
    })

    /**
     * The !! on the SMS code holds only after a non-blank check such as the one bindCardCommand
     * runs first.
     */
    private fun submitBindCardWithCode() {
        val params = mutableMapOf<String, Any>(
                "businessType" to LoanType.fromType(businessType).englishDesc,
                "mobileCode" to phoneCodeLiveData.value!!
        )
        if (transactionId.isNotEmpty()) {
            params["transactionId"] = transactionId
        }
        ApiClient.create(LoanApi::class.java).rebindCard(params)
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(AddBankCardSubmitObserver(this))
    }

    val sendCodeCommand = ObservableValue<Action>(AddBankCardNextAction(this))

    val submitCommand = ObservableValue<Action>(AddBankCardRetryAction(this))

    /**
     * 验证短信验证码是否有效
     */
    private fun isPhoneCodeValid(): Boolean {
        val code = phoneCodeLiveData.value

        // The code is checked before the agreement, so a blank code with an unchecked box shows
        // only the code toast. The first failing check shows a toast and returns false.
        return when {
            code.isNullOrBlank() -> {
                ToastUtils.show("请输入短信验证码")
                false
            }
            !agreementChecked -> {
                ToastUtils.show("请您确认已阅读并签署协议")
                false
            }
            else -> true
        }
    }

    /**
     * 绑定银行卡
     */
    private fun bindBankCard() {
        // Takes the same parameters as submitBindCardWithCode, but posts to bindCard and reports
        // to AddBankCardSuccessObserver.
        val params = mutableMapOf<String, Any>(
                "businessType" to LoanType.fromType(businessType).englishDesc,
                "mobileCode" to phoneCodeLiveData.value!!
        )
        if (transactionId.isNotEmpty()) {
            params["transactionId"] = transactionId
        }
        ApiClient.create(LoanApi::class.java).bindCard(params)
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(AddBankCardSuccessObserver(this))
    }

    /**
     * 发送绑卡验证码
     */
    private fun sendBindCardCode() {
        // The !! reads on card and phone rely on validateBindInput having accepted both. The
        // request carries the card number, the chosen bank and the reserved phone.
        val params = mutableMapOf<String, Any>(
                "bankCardNo" to cardNoLiveData.value!!,
                "bankNo" to bankName,
                "bankReservedMobile" to phoneNumLiveData.value!!,
                "businessType" to LoanType.fromType(businessType).englishDesc
        )
        if (transactionId.isNotEmpty()) {
            params["transactionId"] = transactionId
        }
        ApiClient.create(LoanApi::class.java).sendCardSms(params)
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(AddBankCardResultObserver(this))
    }

    /**
     * 查询银行卡列表
     */
    private fun queryBankCardList() {
        // Here the businessType description is a plain argument rather than a map entry, and no
        // transactionId is sent.
        ApiClient.create(LoanApi::class.java).getBankList(LoanType.fromType(businessType).englishDesc)
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(BankInfoObserver(this))
    }

    /**
     * Requires Gota.instance.userInfo to be set, since it is read with !!. The fetched contracts
     * go to AddBankCardInfoObserver.
     */
    fun loadBusinessParams() {
        ApiClient.create(LoanApi::class.java)
                .getBindCardContracts(
                        mutableMapOf<String, Any>(
                                "businessType" to LoanType.fromType(businessType).englishDesc,
                                "userId" to Gota.instance.userInfo!!.userId
                        ))
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(AddBankCardInfoObserver(this))
    }

    /**
     * 发送还款验证码
     */
    private fun sendRepayCode() {
        // Uses the stored md5CardNo rather than cardNoLiveData, so the typed card number plays no
        // part in this request.
        bankCard?.let {

            val params = mutableMapOf<String, Any>(
                    "bankCardNo" to it.md5CardNo,
                    "bankNo" to it.bankNo,
                    "amount" to it.amount,
                    "businessType" to LoanType.fromType(businessType).englishDesc
            )

            if (transactionId.isNotEmpty()) {
                params["transactionId"] = transactionId
            }

            ApiClient.create(LoanApi::class.java).sendRebindSms(params)
                    .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                    .subscribe(AddBankCardStatusObserver(this))
        }
    }

    /**
     * 校验绑卡输入
     */
    private fun validateBindInput(checkAgreement: Boolean): Boolean {
        // Checks run in order: bank, card, phone, then code and agreement when checkAgreement is
        // true. The first failure shows a toast and returns false.
        if (bankName.isEmpty()) {
            ToastUtils.show("请选择开户行")
            return false
        }

        val cardNo = cardNoLiveData.value
        when {
            cardNo.isNullOrBlank() -> {
                ToastUtils.show("请填写银行卡")
                return false
            }
            // Accepts exactly 16 or 19 digits. A 16-digit number passes, while 17 digits, or
            // digits with spaces, fail.
            !ValidatorUtils.matches("^(\\d{16}|\\d{19})$", cardNo) -> {
                ToastUtils.show("请填写正确的银行卡")
                return false
            }
        }

        val phone = phoneNumLiveData.value
        when {
            phone.isNullOrBlank() -> {
                ToastUtils.show("请填写预留手机号")
                return false
            }
            !ValidatorUtils.isMobilePhone(phone) -> {
                ToastUtils.show("请填写正确的预留手机号")
                return false
            }
        }

        // With true, this adds the same code and agreement checks as isPhoneCodeValid. With false,
        // the card and phone can be validated before any code exists.
        if (checkAgreement) {
            val code = phoneCodeLiveData.value
            when {
                code.isNullOrBlank() -> {
                    ToastUtils.show("请输入短信验证码")
                    return false
                }
                !agreementChecked -> {
                    ToastUtils.show("请您确认已阅读并签署协议")
                    return false
                }
                else -> {
                }
            }
        }

        return true
    }

    /**
     * Opens the protocol template for one contract type through ARouter, and greenChannel skips
     * ARouter interceptors. For contractTypeId 7 the url ends in
     * statics/protocol/template?contractTypeId=7, with the id inserted as given.
     */
    fun openProtocol(contractTypeId: String) {
        ARouter.getInstance()
                .build("/activity/X5WebActivity")
                .greenChannel()
                .withString("url",
                        "${UrlConfig.getApiBaseUrl()}statics/protocol/template?contractTypeId=${contractTypeId}")
                .navigation()
    }

    /**
     * Entry points of the code button (AddBankCardNextAction), the submit button
     * (AddBankCardRetryAction) and the bank row (AddBankCardSubmitAction).
     */
    companion object {
        @JvmStatic
        fun validateInput(vm: AddBankCardViewModel, checkAgreement: Boolean) = vm.validateBindInput(checkAgreement)

        @JvmStatic
        fun requestSmsCode(vm: AddBankCardViewModel) = vm.sendBindCardCode()

        @JvmStatic
        fun bindCard(vm: AddBankCardViewModel) = vm.bindBankCard()

        @JvmStatic
        fun resendSmsCode(vm: AddBankCardViewModel) = vm.sendRepayCode()

        @JvmStatic
        fun canResubmit(vm: AddBankCardViewModel) = vm.isPhoneCodeValid()

        @JvmStatic
        fun submitNewCard(vm: AddBankCardViewModel) = vm.submitBindCardWithCode()

        @JvmStatic
        fun submitBindCard(vm: AddBankCardViewModel) = vm.queryBankCardList()
    }
}
