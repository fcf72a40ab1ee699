/*
 * Picks and binds a withholding bank card, then drives a repayment. First it sends an SMS code
 * (submitLoan), then it repays with that code (submitMobileCode). The setters fill transactionId,
 * vendor and term before these calls, and every request maps businessType through LoanType to its
 * English description. While the bus is registered, a PlaceholderRecord event is handed to
 * BankCardSavedConsumer, and the subscription is disposed in removeRxBus.
 */
package com.zalrivel.tago.viewmodel

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalrivel.lib.base.BaseViewModel
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.PlaceholderRecord
import com.zalrivel.tago.model.RepayCard
import io.reactivex.disposables.Disposable

/**
 * Description: 设置扣款银行卡ViewModel
 */
class SetBankCardViewModel(application: Application) : BaseViewModel(application) {

    // 待还款的总金额
    var amount: Double = 0.0

    // 当前待还款的交易流水号
    private var transactionId: String = ""

    /**
     * Sent only by submitLoan.
     */
    private var vendor: Int = 0

    /**
     * 0 means no term. See submitMobileCode.
     */
    private var term: Int = 0

    private var isWithholdEnabled = false

    /**
     * Must be non-null before submitMobileCode, which dereferences it with !!.
     */
    var selectedCard: RepayCard? = null

    var cardList: List<RepayCard> = emptyList()
    val loadingLiveData = MutableLiveData<Boolean>()

    var businessType: Int = LoanType.CASH.type

    // 提交
    val submitLiveData = MutableLiveData<Boolean>()

    private var clickCommand = ObservableValue<Action>(EmptyCallCommand.INSTANCE)

    val confirmAction = ObservableValue<Action>(SetBankCardCallback(this))

    /**
     * Held so removeRxBus can dispose the bus subscription.
     */
    private var busSubscription: Disposable? = null

    @SuppressLint("CheckResult")
    override fun registerRxBus() {
        super.registerRxBus()
        busSubscription = EventBus.getDefault().toObservable(PlaceholderRecord::class.java).subscribe(BankCardSavedConsumer(this))
    }

    override fun removeRxBus() {
        super.removeRxBus()
        busSubscription?.dispose()
    }

    fun setVendor(vendor: Int) {
        this.vendor = vendor
    }

    fun setTransactionId(transactionId: String) {
        this.transactionId = transactionId
    }

    fun setTerm(term: Int) {
        this.term = term
    }

    fun isWithholdEnabled(): Boolean {
        return isWithholdEnabled
    }

    fun setWithholdEnabled(isWithholdEnabled: Boolean) {
        this.isWithholdEnabled = isWithholdEnabled
    }

    /**
     * The transactionId is added only when non-empty. An empty id asks by businessType alone.
     */
    fun fetchTransaction() {
        val params = LinkedHashMap<String, Any>()

        params["businessType"] = LoanType.fromType(businessType).englishDesc
        if (transactionId.isNotEmpty()) {
            params["transactionId"] = transactionId
        }
        ApiClient.create(LoanApi::class.java)
            .getWithholdCard(params)
            .map(WithholdCardFunction(this))
            .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
            .subscribe(RepayCardObserver(this))
    }

    fun bindCard(cardInfo: RepayCard) {
        // A card that is already the withholding card causes no request.
        if (cardInfo.withholdBankCard) {
            return
        }
        val params = LinkedHashMap<String, Any>()
        // The card is identified by md5CardNo, not a plain number.
        params["bankCardNo"] = cardInfo.md5CardNo
        params["bankNo"] = cardInfo.bankNo
        params["businessType"] = LoanType.fromType(businessType).englishDesc
        if (transactionId.isNotEmpty()) {
            params["transactionId"] = transactionId
        }
        ApiClient.create(LoanApi::class.java)
            .changeCard(params)
            .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
            .subscribe(SetBankCardObserver(this, cardInfo))
    }

    /**
     * isDialog decides whether the loading event is shown. Without a selected card it only shows a
     * toast and returns.
     */
    fun submitLoan(isDialog: Boolean) {
        if (selectedCard == null) {
            ToastUtils.show("请选择一张银行卡")
            return
        }

        val params = LinkedHashMap<String, Any>()
        params["amount"] = amount
        // transactionId is sent as loanNo here even when it is empty.
        params["loanNo"] = transactionId
        params["vendor"] = vendor
        params["bankCardNo"] = selectedCard!!.md5CardNo
        params["bankNo"] = selectedCard!!.bankNo
        params["businessType"] = LoanType.fromType(businessType).englishDesc

        ApiClient.create(LoanApi::class.java)
            .sendRechargeCode(params)
            .compose(RxSchedulers.applySchedulers(if (isDialog) uc.loadingEvent else null))
            .subscribe(SetBankCardSubscriber(this, isDialog))

    }

    /**
     * Must run after a card is selected. The !! throws if selectedCard is null.
     */
    fun submitMobileCode(mobileCode: String) {
        val params = LinkedHashMap<String, Any>()
        params["amount"] = amount
        params["loanNo"] = transactionId
        params["bankCardNo"] = selectedCard!!.md5CardNo
        params["bankNo"] = selectedCard!!.bankNo
        params["businessType"] = LoanType.fromType(businessType).englishDesc
        // Example: term 3 sends repayMode 1 with term 3. Term 0 sends only repayMode 2.
        if (term != 0) {
            params["repayMode"] = 1
            params["term"] = term
        } else {
            params["repayMode"] = 2
        }
        params["mobileCode"] = mobileCode

        ApiClient.create(LoanApi::class.java)
            .repayLoan(params)
            .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
            .subscribe(BankCardCallback(this))
    }
}
