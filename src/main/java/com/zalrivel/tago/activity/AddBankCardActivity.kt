/*
 * Shows a form for binding a bank card, or for verifying an existing card when a PayChangeEntity
 * is routed in. ARouter fills the routed fields in initParams, which must run before initView
 * reads them. initView switches the form between editable and read-only views, seeds the view
 * model, starts loading with loadBusinessParams, and attaches observers for the card picker, the
 * code result and the agreement text. Those observers and the label listeners call back into
 * showTip and showContractAgreement to build the tip dialog and the clickable agreement line.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.lib.util.ValidatorUtils
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.AddBankCardBinding
import com.zalrivel.tago.dialog.TipDialog
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.model.BankInfo
import com.zalrivel.tago.model.ContractInfo
import com.zalrivel.tago.model.PayChangeEntity
import com.zalrivel.tago.viewmodel.AddBankCardViewModel
import kotlin.jvm.JvmField

/**
 * 添加银行卡页面
 */
@Route(path = "/activity/AddBankCardActivity")
class AddBankCardActivity : BaseGotaActivity<AddBankCardBinding, AddBankCardViewModel>() {
    /**
     * Set only by injection; when non-null the page works on that existing card instead of
     * collecting a new one.
     */
    @Autowired
    @JvmField
    var payChangeEntity: PayChangeEntity? = null
    @Autowired
    @JvmField
    var type: Int = LoanType.CASH.type
    @Autowired
    @JvmField
    var loanNo: String? = ""

    var pickerView: com.bigkoo.pickerview.view.OptionsPickerView<BankInfo>? = null

    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
    }

    override fun initView() {
        super.initView()

        // In this mode the card number and phone show in read-only views and the editable ones are
        // hidden, and the card and phone go straight into the view model's LiveData so the form
        // starts filled.
        payChangeEntity?.let {
            // 更换支付方式
            binding.titleLayout.setTitleText("验证银行卡")
            viewModel.bankCard = it

            binding.lsvBankNumb.visibility = View.VISIBLE
            binding.levBankNumb.visibility = View.GONE
            binding.lsvPhone.visibility = View.VISIBLE
            binding.levPhone.visibility = View.GONE

            binding.levBankName.setValueText(it.bankName)
            binding.levBankName.setValueColor(resources.getColor(R.color.color14))
            binding.lsvPhone.setValueColor(resources.getColor(R.color.color14))

            binding.tvTip.visibility = View.GONE

            // The view model's bankName receives the card's bankNo, while the display name goes
            // only to the label.
            viewModel.bankName = it.bankNo
            viewModel.cardNoLiveData.value = it.cardNo
            viewModel.phoneNumLiveData.value = it.mobile

            binding.llAgreement.visibility = View.GONE
        }
        viewModel.businessType = type
        // A null loanNo becomes an empty string, so transactionId is never null.
        viewModel.transactionId = loanNo ?: ""
        viewModel.loadBusinessParams()

        // These observers are tied to this activity's lifecycle through LiveData.observe, so they
        // stop receiving updates once it is destroyed.
        viewModel.bankListState.observe(this, BankCardPickerObserver(this))
        viewModel.sendCodeResult.observe(this, AddBankCardCodeObserver(this))
        viewModel.contractLiveData.observe(this, AddBankCardContractObserver(this))

        // Name and ID card are shown masked; if no credit user info is loaded, these labels stay
        // unset.
        Gota.instance.creditUserInfo?.let {
            binding.setVariable(6, it)
            binding.lsvName.setValueText(ValidatorUtils.maskName(it.realName))
            binding.lsvIdCard.setValueText(ValidatorUtils.maskIdCard(it.idCard))
        }
        binding.lsvName.setDrawableClickLinstener(AddBankCardLabelShowListener(this))
        binding.levPhone.setDrawableClickLinstener(AddBankCardLabelEditListener(this))
        binding.lsvPhone.setDrawableClickLinstener(AddBankCardLabelHideListener(this))
    }

    fun showTip(isPhone: Boolean) {
        val title: String
        val content: String
        if (isPhone) {
            title = "手机号说明"
            content = "如果您没有预留、忘记银行卡预留手机号或已停用，请联系银行客服更新处理"
        } else {
            title = "持卡人说明"
            content = "为了您的账户和资金安全，只能绑定您本人的银行卡"
        }
        val builder = TipDialog.Builder(this)
        builder.setContent(content)
        builder.setTitle(title)
        builder.setConfirm("知道了", NoOpLogoutCallback())
        val dialog = builder.build()
        dialog.applySize()
    }

    fun showContractAgreement(contractInfoList: List<ContractInfo>) {
        val agreementBuilder = SpannableStringBuilder()
        agreementBuilder.append("我已阅读并同意")
        agreementBuilder.setSpan(
            ForegroundColorSpan(
                resources.getColor(
                    R.color.color8
                )
            ), 0, agreementBuilder.length, 0
        )

        // Each contract name is wrapped in 《》 and gets its own click span over exactly those
        // characters; e.g. after the 7-character prefix, a 4-character name adds 6 characters, so
        // its span runs from 7 to 13.
        contractInfoList.forEach {
            val contractText = "《${it.contractName}》"
            agreementBuilder.append(contractText)
            agreementBuilder.setSpan(
                ContractTypeClickSpan(this, it),
                agreementBuilder.length - contractText.length, agreementBuilder.length, 0
            )
        }

        binding.shortcutPayTxt.text = agreementBuilder
        // Without LinkMovementMethod the click spans would not receive taps.
        binding.shortcutPayTxt.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_add_bank_card
    }

    override fun getVariableId(): Int {
        return 2
    }

}
