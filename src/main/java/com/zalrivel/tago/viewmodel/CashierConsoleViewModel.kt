/*
 * Runs a cashier screen where an order is paid in full by a cash channel, fully in instalments, or
 * as a combination of an instalment part and a cash part. onStart and loadOrderById fetch pay
 * types, vendor status and loan contracts, and hand each result to an observer class that
 * publishes through the LiveData fields. User choices go through onPayViewSelected and
 * onPayOptionChanged, which write the shared paymentMode, payChannel, term and instalmentPrice
 * fields. buildPayRequest reads those fields later, so a choice must be made before paying.
 * Combined payments submit the order first, then chain a WeChat or Alipay request for the cash
 * part.
 */
package com.zalrivel.tago.viewmodel

import android.app.Application
import android.text.SpannedString
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.zalrivel.lib.binding.command.Action
import com.zalrivel.lib.binding.command.ObservableValue
import com.zalrivel.lib.bus.EventBus
import com.zalrivel.lib.http.ApiClient
import com.zalrivel.lib.http.rx.RxSchedulers
import com.zalrivel.lib.util.ToastUtils
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.api.LoanApi
import com.zalrivel.tago.api.OrderApi
import com.zalrivel.tago.enums.AuthState
import com.zalrivel.tago.enums.PayChannel
import com.zalrivel.tago.enums.PayMethod
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.CalculateEntity
import com.zalrivel.tago.model.CashierConsoleEntity
import com.zalrivel.tago.model.ContractList
import com.zalrivel.tago.model.CreditUserInfo
import com.zalrivel.tago.model.PriceResponse
import com.zalrivel.tago.model.UpgradeInfo
import com.zalrivel.tago.model.getInstalmentText
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.utils.UrlConfig
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

/**
 * 描述:支付收银台逻辑
 */
class CashierConsoleViewModel(application: Application) : BaseGotaViewModel(application) {

    /**
     * Set only by loadOrderById, and sent as "orderId" by the calculate, pre-validate and pay
     * requests.
     */
    var orderId: Long = 0
        private set
    /**
     * Read with !! in calculateInstalment, buildPayRequest, onPayOptionChanged and the cash branch
     * of onPayViewSelected, so those calls need an order to be present first.
     */
    var order: CashierConsoleEntity? = null
    /**
     * calculateInstalment resets this to 0.0 whenever the input fails validation; cashAmount is
     * the cash share that payByMobileCode passes to the channel methods in combined mode.
     */
    var instalmentAmount: Double = 0.0
    var cashAmount: Double = 0.0

    val subInstalmentId = R.id.rl_sub_instalment
    /**
     * Despite its name, acts as the lowest allowed instalment amount: input below 99 is rejected
     * and the field is reset to "99".
     */
    private val maxInstalmentAmount = 99
    val creditUserInfoLiveData = MutableLiveData<CreditUserInfo>()
    val orderLiveData = MutableLiveData<CashierConsoleEntity>()
    val viewIdLiveData = MutableLiveData<Int>()
    val mShowPhoneCodeLiveData = MutableLiveData<Boolean>()
    val successLiveData = MutableLiveData<Boolean>()
    val vendorLiveData = MutableLiveData<Int>()
    /**
     * Summary line under the pay options, such as "现金支付" plus the formatted order amount, or the
     * combined text copied from instalmentSpanned.
     */
    val instalmentText = ObservableField("")

    /**
     * When empty, validatePayOption starts a server recalculation instead of selecting the
     * combined view; when set, it is copied into instalmentText.
     */
    val instalmentSpanned = ObservableField<SpannedString>()
    // 分期金额
    val instalmentValue = MutableLiveData<String>()
    val showInstalmentErrorLiveData = MutableLiveData<Boolean>()
    // 分期对应分期明细
    val priceResponseLiveData = MutableLiveData<PriceResponse>()

    val payInfoLiveData = MutableLiveData<ContractList>()

    /**
     * Only read and written through the companion helpers setSelectedOptionOf and
     * getSelectedOptionOf.
     */
    internal var selectedOption = 1
    /**
     * -1 means nothing chosen; several branches replace -1 with the WeChat channel as the default.
     */
    var payChannel = -1
    var paymentMode = -1
    /**
     * instalmentTerm belongs to full instalment and subInstalmentTerm to combined payment;
     * buildPayRequest chooses between them by paymentMode.
     */
    private var instalmentTerm = 12
    private var subInstalmentTerm = 12
    /**
     * Nullable because onPayViewSelected may assign a missing price12; 0.0 means no price has been
     * chosen yet.
     */
    private var instalmentPrice: Double? = 0.0
    // 可分期额度，输入的分期金额与它不同时不再可编辑
    private var loanLimit = 0.0
    private var editable = true
    private var upgradeSubscription: Disposable? = null

    // 点击事件
    val uiRequest = ObservableValue<Action>(CashierPayClick(this))

    // 按当前选择的现金渠道支付订单全额
    private fun payByCurrentChannel() {
        // Uses an empty mobile code and the whole order amount, or 0.0 with no order; with channel
        // -1 or NONE nothing is sent.
        if (payChannel == PayChannel.WECHAT_PAY.type) {
            payWechatWithCode("", order?.amount ?: 0.0)
        } else if (payChannel == PayChannel.ALIPAY.type) {
            payAlipayWithCode("", order?.amount ?: 0.0)
        }
    }

    override fun registerRxBus() {
        super.registerRxBus()
        // Kept in a field so removeRxBus can dispose the UpgradeInfo subscription.
        upgradeSubscription = EventBus.getDefault().toObservable(UpgradeInfo::class.java).subscribe(CashierErrorConsumer(this))
    }

    override fun removeRxBus() {
        super.removeRxBus()
        // The null check covers removal before any registration.
        upgradeSubscription?.dispose()
    }

    override fun onStart() {
        super.onStart()
        // Clearing the flag after the three requests stops later starts from reloading until
        // loggedIn is set again.
        if (loggedIn) {
            loadOrderById(orderId)
            fetchOrderStatus(orderId)
            loadInstalmentPlans()
            loggedIn = false
        }
    }


    // 拉取分期业务的合同列表
    fun loadInstalmentPlans() {
        // Without user info no request is made and the contract LiveData keeps its old value.
        Gota.instance.userInfo?.let {
            val params = mutableMapOf<String, Any>(
                    Pair("businessType", LoanType.INSTALMENT.englishDesc),
                    Pair("userId", it.userId))

            ApiClient.create(LoanApi::class.java)
                    .getLoanContracts(params)
                    .compose(RxSchedulers.applySchedulers<ContractList>(null))
                    .subscribe(CashierInfoObserver(this))
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 分期/组合支付的时候[calculateInstalment]
     * 用户输入的金额要传到后台,后台计算了之后再返回给前端进行计算
     */
    fun calculateInstalment(paySelected: Boolean) {
        // Example: empty input counts as 0.0, which is below 99, so the toast shows and the field
        // becomes "99". With input 5000 and an order amount of 3000, the field becomes "3000.0"
        // and no request is sent.
        if (order == null) {
            return
        }
        // The holder shadows the field of the same name and is passed as-is into
        // RemainingCashObserver along with paySelected.
        val instalmentAmount = Ref.DoubleRef()
        instalmentAmount.element = 0.0
        val instalmentIntput = instalmentValue.value
        if (!(instalmentIntput.isNullOrEmpty())) {
            instalmentAmount.element = instalmentIntput.toDouble()
        }
        if (instalmentAmount.element < maxInstalmentAmount) {
            ToastUtils.show("分期金额不应小于99")
            instalmentValue.value = maxInstalmentAmount.toString()
            this.instalmentAmount = 0.0
            showInstalmentErrorLiveData.value = true
            return
        }
        //输入的剩余分期金额不能大于总金額
        if (order!!.amount < instalmentAmount.element) {
            ToastUtils.show("分期金额不能大于订单金额")
            instalmentValue.value = order!!.amount.toString()
            this.instalmentAmount = 0.0
            showInstalmentErrorLiveData.value = true
            return
        }
        val params = LinkedHashMap<String, Any>()
        params["orderAmount"] = order!!.amount
        params["orderId"] = orderId
        params["installAmount"] = instalmentAmount.element
        // Sent as false when there is no portal entity.
        params["isInternalEmployee"] =
                Gota.instance.portalEntity?.isInternalEmployee ?: false
        ApiClient.create(OrderApi::class.java).calculateAmount(params)
                .compose(RxSchedulers.applySchedulers<CalculateEntity>(uc.loadingEvent))
                .subscribe(RemainingCashObserver(this, paySelected, instalmentAmount))
    }

    // 发送支付验证码
    fun queryPhoneCode(paySelected: Boolean) {
        // paySelected is only forwarded to the observer together with this view model.
        ApiClient.create(OrderApi::class.java).sendOrderMobileCode()
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(CashierRefreshObserver(this, paySelected))
    }

    /**
     * Reached from outside only through togglePhoneCodeVisibility.
     */
    private fun setShowPhoneCode(show: Boolean) {
        if (mShowPhoneCodeLiveData.value != null) {
            mShowPhoneCodeLiveData.value!!
        }
        mShowPhoneCodeLiveData.value = show
    }

    // 为了处理之前的数据,把之前选择的状态进行变更
    private fun applyOrderState(orderModel: CashierConsoleEntity) {
        // Copies the server's earlier choice so onPayViewSelected can lock orders that already use
        // instalment or combined payment.
        paymentMode = orderModel.alreadyPayType
        payChannel = orderModel.alreadyCashPaymentType
    }

    /**
     * Stops at the credit check. It moves to the combined view unless combined is already chosen,
     * then publishes user to the error flag.
     */
    fun payInstalmentOrCombined(user: Boolean) {
        if (!checkCreditAvailable()) {
            return
        }
        if (paymentMode != PayMethod.COMBINATIONS.type) {
            onPayViewSelected(R.id.rl_sub_instalment)
        }
        showInstalmentErrorLiveData.value = (user)
    }

    // 拉取订单信息
    fun fetchOrderStatus(id: Long) {
        // Unlike loadOrderById, the scheduler helper gets no loading event here.
        ApiClient.create(OrderApi::class.java).getVendor(id).compose(RxSchedulers.applySchedulers()).subscribe(CashierConsoleSubscriber(this))
    }

    fun onViewClicked(view: View) {
        onPayViewSelected(view.id)
    }

    /**
     * 改变支付方式,选择其中的paytype封装后的变量
     */
    fun onPayOptionChanged(wayId: Int, viewId: Int) {
        // wayId is the radio group. viewId is a button id for the cash groups, or an option index
        // 0, 1 or 2 for the instalment groups, mapping to 12, 6 or 3 terms.
        when (wayId) {
            R.id.rgl_other_way -> {
                paymentMode = PayMethod.FULL.type
                when (viewId) {
                    R.id.rb_alipay_other -> payChannel = PayChannel.ALIPAY.type
                    R.id.rb_wechat_other -> payChannel = PayChannel.WECHAT_PAY.type
                }
            }
            // 全额分期
            R.id.rgl_all_instalment -> {
                paymentMode = PayMethod.INSTALLMENT.type
                payChannel = PayChannel.NONE.type
                when (viewId) {
                    0 -> {
                        instalmentTerm = 12
                        // payTypeList index 0 holds full-instalment prices and index 2 holds
                        // combined prices; any missing level throws through !!.
                        instalmentPrice = order!!.payTypeList!![0]!!.priceResponse!!.price12!!
                    }
                    1 -> {
                        instalmentTerm = 6
                        instalmentPrice = order!!.payTypeList!![0]!!.priceResponse!!.price6!!
                    }
                    2 -> {
                        instalmentTerm = 3
                        instalmentPrice = order!!.payTypeList!![0]!!.priceResponse!!.price3!!
                    }
                }
                // The formatted price and term fill R.string.instalment_count; for example, term 6
                // uses price6 from index 0.
                instalmentText.set("分期支付${Gota.instance.getString(R.string.instalment_count,
                        MoneyFormatter.formatYuanTwoDecimals(instalmentPrice), instalmentTerm)}")
            }
            // 组合分期支付
            R.id.rgl_sub_instalment -> {
                paymentMode = PayMethod.COMBINATIONS.type
                // Keeps an existing cash channel and only defaults to WeChat when none is chosen.
                payChannel = if (payChannel == -1) {
                    PayChannel.WECHAT_PAY.type
                } else {
                    payChannel
                }
                when (viewId) {
                    0 -> {
                        subInstalmentTerm = 12
                        val priceResponse = order!!.payTypeList!![2]!!.priceResponse!!
                        this.instalmentPrice = priceResponse.price12!!
                    }
                    1 -> {
                        subInstalmentTerm = 6
                        val priceResponse = order!!.payTypeList!![2]!!.priceResponse!!
                        instalmentPrice = priceResponse.price6!!
                    }
                    2 -> {
                        subInstalmentTerm = 3
                        val priceResponse = order!!.payTypeList!![2]!!.priceResponse!!
                        instalmentPrice = priceResponse.price3!!
                    }
                }
            }
            // 组合支付的支付方式
            R.id.rgl_sub_instalment_cash -> {
                // Only the cash channel changes; the combined term and price stay as they were.
                paymentMode = PayMethod.COMBINATIONS.type
                when (viewId) {
                    R.id.rb_alipay_sub -> payChannel = PayChannel.ALIPAY.type
                    R.id.rb_wechat_sub -> payChannel = PayChannel.WECHAT_PAY.type
                }
            }
        }
    }


    // 控制下面文字的逻辑
    fun onPayViewSelected(id: Int) {
        // For a locked order, INSTALLMENT allows only rl_all_instalment and COMBINATIONS allows
        // only rl_sub_instalment; any other id shows a toast. An allowed id publishes the view id
        // and leaves paymentMode and payChannel untouched.
        if (order != null && (order!!.alreadyPayType == PayMethod.COMBINATIONS.type || order!!.alreadyPayType == PayMethod.INSTALLMENT.type)) {
            if (id != R.id.rl_all_instalment && order!!.alreadyPayType == PayMethod.INSTALLMENT.type) {
                ToastUtils.show("已选择分期支付的订单不能更改支付方式")
                return
            }
            if (id != R.id.rl_sub_instalment && order!!.alreadyPayType == PayMethod.COMBINATIONS.type) {
                ToastUtils.show("已选择组合支付的订单不能更改支付方式")
                return
            }
            if (id == R.id.rl_sub_instalment && order!!.alreadyPayType == PayMethod.COMBINATIONS.type) {
                instalmentText.set(instalmentSpanned.get()?.toString() ?: "")
            }
            viewIdLiveData.value = id
            return
        }

        // Instalment views must pass both the credit check and validatePayOption; a false result
        // leaves viewIdLiveData unchanged.
        if (id == R.id.rl_all_instalment || id == R.id.rl_sub_instalment) {
            if (!checkCreditAvailable()) {
                return
            }
            if (!validatePayOption(id)) {
                return
            }
            if (id == R.id.rl_all_instalment) {
                paymentMode = PayMethod.INSTALLMENT.type

                order?.payTypeList?.let {
                    it[0]?.priceResponse?.let { priceRes ->
                        priceRes.getInstalmentText(instalmentTerm, getApplication<Application>())?.let { s ->
                            instalmentText.set("分期支付$s")
                        }
                    }
                }
                // The 12-term price fills in only when nothing is chosen yet, so a term picked
                // earlier in onPayOptionChanged is kept.
                if (instalmentPrice == 0.0) {
                    instalmentPrice = order?.payTypeList?.get(0)?.priceResponse?.price12
                }
            } else {
                paymentMode = PayMethod.COMBINATIONS.type
                payChannel = if ((payChannel == -1)) PayChannel.WECHAT_PAY.type else payChannel
                if (instalmentPrice == 0.0) {
                    instalmentPrice = order?.payTypeList?.get(2)?.priceResponse?.price12
                }
            }
            viewIdLiveData.value = id
        } else {
            // Any other id counts as full cash payment. The order must be present because its
            // amount is formatted into the text.
            viewIdLiveData.value = id
            paymentMode = PayMethod.FULL.type
            payChannel = (if ((payChannel == -1)) PayChannel.WECHAT_PAY.type else payChannel)
            instalmentText.set("现金支付${MoneyFormatter.formatYuanTwoDecimals(order!!.amount)}")
        }
    }

    // 判断所选支付方式是否可用, 额度是否足够分期
    private fun validatePayOption(viewId: Int): Boolean {
        // With no order in orderLiveData, the option is refused. Available credit stays 0.0
        // without credit info, so full instalment then fails for any order amount above zero.
        orderLiveData.value ?: return false
        val hasAmount = orderLiveData.value!!.amount
        val demand = orderLiveData.value!!.amount
        var available = 0.0
        if (Gota.instance.creditUserInfo != null) {
            Gota.instance.creditUserInfo?.instCreditInfo?.let {
                available = Gota.instance.creditUserInfo!!.instCreditInfo!!.available
            }
        }
        if (viewId == R.id.rl_sub_instalment) {
            paymentMode = PayMethod.COMBINATIONS.type
            // Without calculated text, it starts calculateInstalment(true) and returns false, so
            // onPayViewSelected stops before publishing the view id.
            if (TextUtils.isEmpty(instalmentSpanned.get())) {
                payChannel = (if (payChannel == -1) PayChannel.WECHAT_PAY.type else payChannel)
                calculateInstalment(true)
                return false
            } else {
                instalmentText.set(instalmentSpanned.get()?.toString() ?: "")
            }
        } else if (viewId == R.id.rl_all_instalment) {
            paymentMode = PayMethod.INSTALLMENT.type
            // Example: an amount of 5000 against 3000 available shows the toast and refuses full
            // instalment.
            if (available < demand) {
                ToastUtils.show("商品金额大于您当前额度，请选择其它支付方式")
                return false
            }
        }
        return true
    }

    fun payByMobileCode(mobileCode: String) {
        // In combined mode the channel methods submit the order and pay cashAmount; with channel
        // -1 nothing is sent. Other modes submit directly with 0.0 cash.
        if (paymentMode == PayMethod.COMBINATIONS.type) {
            if (payChannel == PayChannel.WECHAT_PAY.type) {
                payWechatWithCode(mobileCode, cashAmount)
            } else if (payChannel == PayChannel.ALIPAY.type) {
                payAlipayWithCode(mobileCode, cashAmount)
            }
            return
        }
        buildPayRequest(mobileCode, 0.0)
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(CashierPayObserver(this))
    }

    // 提交支付后用微信支付现金部分
    fun payWechatWithCode(mobileCode: String, cashAmount: Double) {
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        params["redirectUrl"] = "wechat://redirectUrl"
        params["quitUrl"] = "wechat://quitUrl"
        // Converting through BigDecimal and back yields the same double that was passed in.
        params["amount"] = BigDecimal(cashAmount).toDouble()

        // The order is submitted first. Each result then goes through ConditionalRequestMapper and
        // DetailRequestMapper on the io scheduler before the scheduler helper and
        // CashierResultObserver.
        buildPayRequest(mobileCode, cashAmount)
                .observeOn(Schedulers.io())
                .flatMap(ConditionalRequestMapper(cashAmount, params))
                .observeOn(Schedulers.io())
                .flatMap(DetailRequestMapper(params))
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(CashierResultObserver(this))
    }

    /**
     * Unlike payWechatWithCode, no order is submitted: it pre-validates with the params, then
     * flat-maps them through OrderParamsMapper.
     */
    fun payWechatCash(cashAmount: Double) {
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        params["redirectUrl"] = "wechat://redirectUrl"
        params["quitUrl"] = "wechat://quitUrl"
        params["amount"] = BigDecimal(cashAmount).toDouble()
        ApiClient.create(OrderApi::class.java).preValidateWechat(params)
                .flatMap(OrderParamsMapper(params))
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(PayTipObserver(this))
    }

    fun loadOrderById(orderId: Long) {
        // The id is stored before the request, so the calls that follow use this order even if the
        // request fails.
        this.orderId = orderId
        ApiClient.create(OrderApi::class.java).getPayType(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(CashierRefreshMapper(this))
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(CreditUserInfoObserver(this))
    }

    // 创建支付的请求
    private fun buildPayRequest(mobileCode: String, cashAmount: Double): Observable<JsonObject> {
        // The amount is re-read from the input at submit time rather than taken from
        // calculateInstalment's result.
        val instalmentInput = instalmentValue.value
        // Null or empty input counts as 0.0.
        val instalmentAmount = if (!instalmentInput.isNullOrEmpty())
            instalmentInput.toDouble()
        else
            0.0

        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        // Every mode other than INSTALLMENT, full cash included, sends subInstalmentTerm.
        params["term"] = if (paymentMode == PayMethod.INSTALLMENT.type)
            instalmentTerm
        else
            subInstalmentTerm
        // amount is always the whole order amount; payCash carries the cash part, which is 0.0 for
        // non-combined payByMobileCode calls.
        params["amount"] = order!!.amount
        params["mobileCode"] = mobileCode
        params["payType"] = paymentMode
        params["goodsCount"] = 1
        params["installAmount"] = instalmentAmount
        params["payCash"] = cashAmount
        params["cashPaymentType"] = payChannel

        // Every submit result passes through CacheClearMapper before reaching its caller's chain.
        return ApiClient.create(OrderApi::class.java).submitPay(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(CacheClearMapper)
    }

    // 现金部分单独用支付宝支付
    fun payAlipayCash(cashAmount: Double) {
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        params["redirectUrl"] = "alipay://redirectUrl.example"
        params["quitUrl"] = "alipay://quitUrl.example"
        params["amount"] = BigDecimal(cashAmount).toDouble()
        // Pre-validates only and hands the params to PayPageUrlCallback; no order is submitted.
        ApiClient.create(OrderApi::class.java).preValidateAlipay(params)
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(PayPageUrlCallback(params))
    }

    // 提交支付后用支付宝支付现金部分
    fun payAlipayWithCode(mobileCode: String, cashAmount: Double) {
        val params = HashMap<String, Any>()
        params["orderId"] = orderId
        params["redirectUrl"] = "alipay://redirectUrl.example"
        params["quitUrl"] = "alipay://quitUrl.example"
        params["amount"] = BigDecimal(cashAmount).toDouble()

        // The cash part is paid only after the submit result passes through QueryThresholdMapper.
        buildPayRequest(mobileCode, cashAmount)
                .observeOn(Schedulers.io())
                .flatMap(QueryThresholdMapper(cashAmount, params))
                .compose(RxSchedulers.applySchedulers(uc.loadingEvent))
                .subscribe(PayPageCallback(this, params))
    }

    // 检查授信状态, 未授信时跳转授信页面
    private fun checkCreditAvailable(): Boolean {

        // Without credit info it returns false with no toast or navigation.
        val creditUserInfo = Gota.instance.creditUserInfo ?: return false

        // A null credit status counts as INIT here, so such users go to the credit page. Inside
        // the branch, FAILURE and PROCESS return false and any other status returns true.
        if (!creditUserInfo.canCreditApply &&
                (creditUserInfo.instCreditInfo?.creditStatus ?: AuthState.INIT.type) != AuthState.INIT.type) {

            val creditStatus = creditUserInfo.instCreditInfo?.creditStatus
                    ?: AuthState.PROCESS.type
            val openBindCardStatus = creditUserInfo.openCmbcBindCardStatus

            when (creditStatus) {
                AuthState.FAILURE.type -> {
                    ToastUtils.show("系统未检测到您当前账户额度，请选择全额支付方式")
                    return false
                }
                AuthState.PROCESS.type -> {
                    ToastUtils.show("授信审核中")
                    setLoadingState(true)
                    return false
                }
            }
            return true

        } else {// 直接进去认证界面
            // Example: with canCreditApply true, the status is not checked at all, and it
            // navigates and returns false.
            ARouter.getInstance().build("/activity/CreditTransparentActivity").greenChannel().navigation()
            return false
        }
    }

    // 组合分期期数对应的选项下标
    val instalmentTermIndex: Int
        get() {
            // Combined mode maps terms 12, 6 and 3 to 0, 1 and 2; any other mode or term gives 1,
            // while getInstalmentTermIndexOf falls back to 0.
            if (paymentMode == PayMethod.COMBINATIONS.type) {
                when (subInstalmentTerm) {
                    12 -> return 0
                    6 -> return 1
                    3 -> return 2
                }
            }
            return 1
        }

    // 期数对应的选项下标
    fun getInstalmentTermIndexOf(term: Int): Int {
        when (term) {
            12 -> return 0
            6 -> return 1
            3 -> return 2
        }
        return 0
    }

    fun getPayViewIdForChannel(channel: Int): Int {
        // Maps a channel to the radio button id in the combined cash group, or 0 for NONE and -1.
        return when (channel) {
            PayChannel.WECHAT_PAY.type -> R.id.rb_wechat_sub
            PayChannel.ALIPAY.type -> R.id.rb_alipay_sub
            else -> 0
        }
    }

    fun setLoanLimit(limit: Double) {
        loanLimit = limit
    }

    fun getLimit() = loanLimit

    fun setEditable(editable: Boolean) {
        this.editable = editable
    }

    // 组合支付已选中时点额度进入编辑
    fun isInstalmentSelected() = paymentMode == PayMethod.COMBINATIONS.type

    // 收起支付方式时清除所选的支付方式(-1 为未选择)
    fun selectIndex(index: Int) {
        // Writes paymentMode directly, so -1 clears the choice; payChannel is left as it is.
        paymentMode = index
    }

    // 打开协议页面
    fun openContractProtocol(contractTypeId: String) {
        // contractTypeId is appended unencoded to the protocol template path under the API base
        // URL.
        ARouter.getInstance().build("/activity/X5WebActivity").greenChannel()
                .withString("url",
                        "${UrlConfig.getApiBaseUrl()}statics/protocol/template?contractTypeId=$contractTypeId")
                .navigation()
    }

    companion object {
        @JvmStatic
        fun setSelectedOptionOf(model: CashierConsoleViewModel, option: Int) {
            model.selectedOption = option
        }

        @JvmStatic
        fun getSelectedOptionOf(model: CashierConsoleViewModel) = model.selectedOption

        @JvmStatic
        fun refreshPayAmountFor(model: CashierConsoleViewModel) = model.payByCurrentChannel()

        @JvmStatic
        fun getInstalmentPriceOf(model: CashierConsoleViewModel) = model.instalmentPrice

        @JvmStatic
        fun applyOrderStateOf(model: CashierConsoleViewModel, orderModel: CashierConsoleEntity) = model.applyOrderState(orderModel)

        @JvmStatic
        fun togglePhoneCodeVisibility(model: CashierConsoleViewModel, show: Boolean) = model.setShowPhoneCode(show)
    }
}
