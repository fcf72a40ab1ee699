/*
 * Shows the outcome of a loan request. The route injects a preview and a loan number, and the view
 * model loads the result for that loan. Each emitted result redraws the status text, lender line,
 * amounts grid and buttons. The back key and the title's left button both return to the main
 * screen's loan tab and close this screen. loanNo is set only by the injection in initParams, so
 * it is still null if observeViewModel runs first.
 */
package com.zalrivel.tago.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.RequestLendResultBinding
import com.zalrivel.tago.enums.InvestorType
import com.zalrivel.tago.enums.LoanPhase
import com.zalrivel.tago.model.ApplyCreditEntity
import com.zalrivel.tago.model.PreviewEntity
import com.zalrivel.tago.utils.CornerDrawable
import com.zalrivel.tago.utils.formatTwoDecimals
import com.zalrivel.tago.viewmodel.RequestLendResultViewModel
import kotlin.jvm.JvmField

@Route(path = "/activity/RequstLendResutlActivity")
class RequstLendResutlActivity : BaseGotaActivity<RequestLendResultBinding, RequestLendResultViewModel>() {

    @Autowired
    @JvmField
    var previewEntity: PreviewEntity? = null

    @Autowired
    @JvmField
    var loanNo: String? = null

    // binding variable id of the view model
    override fun getVariableId() = 2

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_requst_lend_resutl

    override fun initParams() {
        super.initParams()
        // Fills previewEntity and loanNo through the generated syringe; without this call both
        // stay null.
        ARouter.getInstance().inject(this)

    }

    override fun onBackPressed() {
        navigateToMain()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        binding.contentLayout.background = CornerDrawable(this, 150)
        binding.titleLayout.setBtnleftListener { navigateToMain() }
        viewModel.setLoanNo(loanNo)
        viewModel.loadResult()
        // Because of the !!, a null result posted to the LiveData crashes here.
        viewModel.resultLiveData.observe(this, Observer { entity ->
            bindStatus(entity!!)
        })

    }

    /**
     * The vendor decides the state icon and the lender line first, and the status branch can then
     * override the line's visibility. Repaying shows it even for the default vendor, whose text is
     * never set. Any status other than Pushing, Repaying or PushFail keeps "去逛逛" and leaves the
     * other views as they are.
     */
    fun bindStatus(entity:ApplyCreditEntity ){
        binding.btnPrimary.text = "去逛逛"
        val typer = InvestorType.findByType(entity.vendor)
        binding.tvState.setCompoundDrawablesWithIntrinsicBounds(0,typer.drawable,0,0)
        if (typer==InvestorType.DEFALUT){
            binding.tvCompany.visibility = View.GONE
        }else{
            binding.tvCompany.text = "${typer.des}将为您提供融资服务"
            binding.tvCompany.visibility = View.VISIBLE
        }
        when{
            entity.status==LoanPhase.Pushing.type ->{
                binding.line.visibility=View.GONE
                binding.tvCompany.visibility = View.GONE
                binding.gridlayout.visibility = View.GONE
                binding.btnSecondary.visibility=View.VISIBLE
                binding.btnPrimary.text = "去逛逛"
                binding.tvState.setText("${typer.des}审核中 …")
            }

            entity.status==LoanPhase.Repaying.type ->{
                binding.line.visibility=View.VISIBLE
                binding.tvCompany.visibility = View.VISIBLE
                binding.gridlayout.visibility = View.VISIBLE
                binding.btnSecondary.visibility=View.GONE
                 // The amounts come from the injected preview, not from the result entity. Total
                 // principal and term come from the first detail, and the monthly amount from the
                 // last plan. A missing preview, detail or plan leaves those fields unchanged.
                 previewEntity?.let {
                     it.detail?.firstOrNull()?.let { details ->
                         binding.tvTotal.text = details.totalPrincipal.formatTwoDecimals()
                         binding.tvPeriods.text = "${details.term}期"
                         details.planList?.lastOrNull()?.let { plan -> binding.tvPerMonth.text = plan.origTotal.formatTwoDecimals() }
                     }
                 }
                binding.btnPrimary.text = "完成"
                binding.tvState.setText("${typer.des}审核通过")
            }

            entity.status==LoanPhase.PushFail.type ->{
                binding.line.visibility=View.GONE
                binding.tvCompany.visibility = View.GONE
                binding.gridlayout.visibility = View.GONE
                binding.btnSecondary.visibility=View.GONE
                binding.btnPrimary.text = "去逛逛"
                binding.tvState.setText("${typer.des}审核失败")
            }
        }
    }

    /**
     * CLEAR_TOP removes screens above an existing MainActivity. The "index" extra picks the loan
     * tab by its radio button id, and greenChannel skips route interceptors.
     */
    fun navigateToMain(){
        ARouter.getInstance().build("/activity/MainActivity").withInt("index", R.id.rb_loan).addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP).greenChannel().navigation()
        finish()
    }
}
