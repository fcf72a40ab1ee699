/*
 * Cashier screen for one order. The orderId comes in through ARouter injection, and the view model
 * loads the order, its status and its instalment plans. Eight LiveData streams are handed to
 * observer classes built around this activity. Those observers and posted tasks call back in
 * through the companion helpers, which reach the private rendering methods. Any RadioGridLayout
 * choice is forwarded to the view model together with the grid's id.
 */
package com.zalrivel.tago.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.widget.GridLayout
import android.widget.RadioButton
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.CashierConsoleBinding
import com.zalrivel.tago.dialog.ChooseDialog
import com.zalrivel.tago.dialog.CheckPhoneCodeDialog
import com.zalrivel.tago.enums.PayMethod
import com.zalrivel.tago.model.CashierConsoleEntity
import com.zalrivel.tago.model.ContractInfo
import com.zalrivel.tago.model.PriceResponse
import com.zalrivel.tago.model.getPriceResponseByPayType
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.view.RadioGridLayout
import com.zalrivel.tago.viewmodel.CashierConsoleViewModel
import kotlin.jvm.JvmField
import kotlin.jvm.internal.Ref

//收银台
@Route(path = "/activity/CashierConsoleActivity")
class CashierConsoleActivity : BaseGotaActivity<CashierConsoleBinding, CashierConsoleViewModel>(), RadioGridLayout.RadioCheckListener {

    var orderInfo: CashierConsoleEntity? = null
    internal var phoneCodeDialog: CheckPhoneCodeDialog? = null
    internal var paying = false
    /**
     * Filled from the orderId extra, and stays 0L when the extra is missing; every load below
     * reads it.
     */
    @Autowired(name = "orderId")
    @JvmField
    var orderId: Long = 0L
    internal var confirmDialog: ChooseDialog? = null

    override fun getPageType(): Int = 3

    override fun initParams() {
        super.initParams()
        // Fills orderId from the intent; until this runs it is 0L.
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_cashier_console

    override fun initData() {
        super.initData()
        // The same three requests repeat in onNewIntent and onResume so the screen can be
        // refreshed.
        viewModel.loadOrderById(orderId)
        viewModel.fetchOrderStatus(orderId)
        viewModel.loadInstalmentPlans()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Reloads with the orderId already held; inject is not called again here.
        viewModel.loadOrderById(orderId)
        viewModel.fetchOrderStatus(orderId)
        viewModel.loadInstalmentPlans()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when the view model's loggedIn flag is set, then clears it so later resumes
        // do not fetch again.
        if (viewModel.loggedIn) {
            viewModel.loadOrderById(orderId)
            viewModel.fetchOrderStatus(orderId)
            viewModel.loadInstalmentPlans()
            viewModel.loggedIn = false
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each observer is constructed with this activity, and this activity is the lifecycle
        // owner, so updates stop once it is destroyed.
        viewModel.orderLiveData.observe(this, CashierConsoleObserver(this))
        viewModel.creditUserInfoLiveData.observe(this, CashierLoanObserver(this))
        viewModel.viewIdLiveData.observe(this, CashierStateObserver(this))
        viewModel.priceResponseLiveData.observe(this, CashierReceiptObserver(this))
        viewModel.mShowPhoneCodeLiveData.observe(this, PhoneCodeObserver(this))
        viewModel.successLiveData.observe(this, PayConfirmObserver(this))
        viewModel.showInstalmentErrorLiveData.observe(this, LimitEditObserver(this))
        viewModel.payInfoLiveData.observe(this, ContractInfoObserver(this))
    }

    private fun showAgreementContracts(contractList: List<ContractInfo>) {
        // Example: the prefix is 7 characters, so a contract named AB appends 《AB》 and its span
        // covers 7 to 11; the next contract starts at 11.
        val contractSpan = SpannableStringBuilder("我已阅读并同意")
        // The color span is set over the prefix alone, before any contract is appended.
        contractSpan.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.color8)),
                0,
                contractSpan.length,
                0)
        contractList.forEach { contractInfo ->
            contractSpan.append("《${contractInfo.contractName}》")
            contractSpan.setSpan(
                    ContractClickSpan(this, contractInfo),
                    contractSpan.length - "《${contractInfo.contractName}》".length,
                    contractSpan.length,
                    0)
        }
        binding.shortcutPayTxt.text = contractSpan
        // Without LinkMovementMethod the TextView does not pass taps on to clickable spans.
        binding.shortcutPayTxt.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun bindOrderInfo(console: CashierConsoleEntity) {
        binding.tvAmount.text = MoneyFormatter.formatYuanTwoDecimals(console.amount)
        // Order number and closing time are only set when present; otherwise the previous text
        // stays.
        if (console.orderNo != null) {
            binding.tvOrderId.text = getString(R.string.order_Id, console.orderNo)
        }
        if (console.closingDate != null) {
            binding.tvCancelResetTime.text = getString(R.string.order_closed_time, console.closingDate)
        }
        // Only the first matching entry counts; null entries and a null list give no match.
        val instalmentPayType = console.payTypeList?.firstOrNull { it?.payType == PayMethod.INSTALLMENT.type }
        val combinationPayType = console.payTypeList?.firstOrNull { it?.payType == PayMethod.COMBINATIONS.type }
        val instalmentRes = Ref.ObjectRef<PriceResponse?>()
        instalmentRes.element = console.getPriceResponseByPayType(PayMethod.INSTALLMENT.type)
        val combinationRes = Ref.ObjectRef<PriceResponse?>()
        combinationRes.element = console.getPriceResponseByPayType(PayMethod.COMBINATIONS.type)
        console.getPriceResponseByPayType(PayMethod.FULL.type)

        if (instalmentPayType == null && combinationPayType == null) binding.llAgreement.visibility = View.GONE
        //分期
        if (instalmentPayType != null) {
            binding.rlAllInstalment.visibility = View.VISIBLE
            // Old buttons are removed first, so a reload from onResume or onNewIntent does not
            // stack a second set.
            if (binding.rglAllInstalment.childCount > 0) {
                binding.rglAllInstalment.removeAllViews()
            }
            if (instalmentRes.element != null) {
                binding.rglAllInstalment.visibility = View.VISIBLE
                // Posted, so the task runs on the UI thread after the current message, once the
                // grid is visible.
                binding.rglAllInstalment.post(InstalmentDisplayTask(this, console, instalmentRes))
            } else binding.rglAllInstalment.visibility = View.GONE
        } else binding.rlAllInstalment.visibility = View.GONE

        //组合
        if (combinationPayType != null) {
            binding.rlSubInstalment.visibility = View.VISIBLE
            // The combination task runs one second later rather than on the next message.
            binding.rlSubInstalment.postDelayed(CombinationDisplayTask(this, console, combinationRes), 1000)
        } else binding.rlSubInstalment.visibility = View.GONE
    }

    private fun renderSubInstalment(priceResponse: PriceResponse?) {
        // A null response leaves the sub-instalment grid and its checked state untouched.
        if (priceResponse != null) {
            if (binding.rglSubInstalment.childCount > 0) {
                binding.rglSubInstalment.removeAllViews()
                binding.rglSubInstalment.resetCheckedIndex()
            }
            binding.rglSubInstalment.post(CashierDateTask(this, priceResponse))
            // This runs at once, before the posted CashierDateTask, so the payment choice is set
            // while the grid is still empty.
            binding.radioGridLayout4.setCheckedIndex(R.id.rb_wechat_sub)
        }
    }

    /**
     * Returns three buttons in the order 12, 6 and 3 periods, and each button's id is its index: 0
     * for 12, 1 for 6, 2 for 3. tabDefault picks the checked one; a value outside 0..2 leaves none
     * checked.
     */
    internal fun buildInstalmentOptions(priceResponse: PriceResponse, tabDefault: Int): ArrayList<RadioButton> {
        val buttonList = ArrayList<RadioButton>()

        val sBuilder3 = SpannableStringBuilder()
        // The label is the per-period price formatted to two decimals plus the count, followed by
        // a fee note at 70% size.
        sBuilder3.append(getString(R.string.instalment_count, MoneyFormatter.formatYuanTwoDecimals(priceResponse.price3), 3))
        val span3 = RelativeSizeSpan(0.7f)
        val start3 = sBuilder3.length
        // A null order or a null flag counts as not interest-free and gets the with_fee text.
        if (viewModel.order?.isIntereFree == true) {
            sBuilder3.append(getString(R.string.without_fee))
        } else sBuilder3.append(getString(R.string.with_fee))
        // The span runs from the end of the price part to the end of the text, so only the fee
        // note shrinks.
        sBuilder3.setSpan(span3, start3, sBuilder3.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val periods3 = SpannedString(sBuilder3)

        val sBuilder6 = SpannableStringBuilder()
        sBuilder6.append(getString(R.string.instalment_count, MoneyFormatter.formatYuanTwoDecimals(priceResponse.price6), 6))
        val span6 = RelativeSizeSpan(0.7f)
        val start6 = sBuilder6.length
        if (viewModel.order?.isIntereFree == true) {
            sBuilder6.append(getString(R.string.without_fee))
        } else sBuilder6.append(getString(R.string.with_fee))
        sBuilder6.setSpan(span6, start6, sBuilder6.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val periods6 = SpannedString(sBuilder6)

        val sBuilder12 = SpannableStringBuilder()
        sBuilder12.append(getString(R.string.instalment_count, MoneyFormatter.formatYuanTwoDecimals(priceResponse.price12), 12))
        val span12 = RelativeSizeSpan(0.7f)
        val start12 = sBuilder12.length
        if (viewModel.order?.isIntereFree == true) {
            sBuilder12.append(getString(R.string.without_fee))
        } else sBuilder12.append(getString(R.string.with_fee))
        sBuilder12.setSpan(span12, start12, sBuilder12.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val periods12 = SpannedString(sBuilder12)
        val labels = arrayListOf(periods12, periods6, periods3)

        labels.forEachIndexed { index, s ->
            val button = RadioButton(this)
            val param = GridLayout.LayoutParams()
            button.layoutParams = param
            val height = DensityUtils.dp2px(this, 55f)
            param.height = height.toInt()
            button.layoutParams = param
            button.text = s
            // The transparent button drawable hides the radio circle; the selection shows through
            // the background and the color state list.
            button.setButtonDrawable(android.R.color.transparent)
            button.setBackgroundResource(R.drawable.item_cashier_console)
            button.setTextColor(resources.getColorStateList(R.color.tab_color_selecter))
            button.gravity = Gravity.CENTER
            button.id = index
            if (index == tabDefault) button.isChecked = true
            buttonList.add(button)
        }
        return buttonList
    }


    override fun onMessage(message: String) {
        // Without an order that holds a goodsId, the message is dropped and no dialog appears.
        orderInfo?.goodsId?.let {
            val builder = ChooseDialog.Builder(this)
            builder.setContent(message)
            builder.setCancel("取消", null)
            builder.setAction("修改收货人重新下单", PreOrderWebLauncher(this, message))
            builder.build().show()
        }

    }

    override fun onCheckedChanged2(group: RadioGridLayout?, checkedId: Int) {
        // group must not be null, since !! throws otherwise; its view id tells the view model
        // which grid the choice came from.
        viewModel.onPayOptionChanged(group!!.id, checkedId)
    }

    /**
     * Static bridges that let classes outside this activity reach its view model and its private
     * rendering methods.
     */
    companion object {
        @JvmStatic
        fun getViewModel(activity: CashierConsoleActivity): CashierConsoleViewModel = activity.viewModel

        @JvmStatic
        fun renderOrderInfo(activity: CashierConsoleActivity, console: CashierConsoleEntity) = activity.bindOrderInfo(console)

        @JvmStatic
        fun showContractList(activity: CashierConsoleActivity, contractList: List<ContractInfo>) = activity.showAgreementContracts(contractList)

        @JvmStatic
        fun showSubInstalment(activity: CashierConsoleActivity, priceResponse: PriceResponse?) = activity.renderSubInstalment(priceResponse)
    }
}
