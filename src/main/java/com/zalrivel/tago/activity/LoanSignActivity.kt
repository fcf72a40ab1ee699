/*
 * Shows the loan signing page for the ApplyCreditEntity passed in by routing, and submits the loan
 * while observers are being set up. The back key opens a confirm dialog instead of closing the
 * page. showSignDialog opens an agreement dialog over the view model's sign fields.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.LoanSignBaseBinding
import com.zalrivel.tago.dialog.AgreementDialog
import com.zalrivel.tago.dialog.ChooseDialog
import com.zalrivel.tago.model.ApplyCreditEntity
import com.zalrivel.tago.utils.CornerDrawable
import com.zalrivel.tago.viewmodel.LoanSignViewModel
import kotlin.jvm.JvmField

@Route(path = "/activity/LoanSignActivity")
class LoanSignActivity : BaseGotaActivity<LoanSignBaseBinding, LoanSignViewModel>() {
	@Autowired
	@JvmField
	var applyCreditEntity: ApplyCreditEntity? = null

	override fun initParams() {
		super.initParams()
		ARouter.getInstance().inject(this)
	}

	/**
	 * Does not call super, so the back key never finishes the activity by itself.
	 */
	override fun onBackPressed() {
		showAbandonDialog()
	}

	override fun observeViewModel() {
		super.observeViewModel()
		binding.titleLayout.setBtnleftListener(TitleBackListener(this))
		binding.container.setBackgroundDrawable(CornerDrawable(this, 150))
		// The entity is handed to the view model and bound to the layout before submitLoan is
		// called.
		viewModel.loan = applyCreditEntity
		binding.setVariable(5, applyCreditEntity)
		viewModel.signStatusLiveData.observe(this, PlanDetailObserver(this))
		viewModel.submitLoan()
		// loadingState is observed only after submitLoan has been called, while signStatusLiveData
		// is observed before it.
		viewModel.loadingState.observe(this, LoanSignObserver(this))
	}

	override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.activity_loan_sign

	override fun getVariableId() = 2

	// Asks the user to confirm giving up the loan instead of leaving directly
	fun showAbandonDialog() {
		val builder = ChooseDialog.Builder(this).apply {
			setContent("是否确认放弃本次借款")
			// Inside apply, this is the Builder, so the activity is passed as
			// this@LoanSignActivity.
			setAction("确认", LoanSignFinishListener(this@LoanSignActivity))
			setCancel("取消", null)
		}
		builder.build().applySize()
	}

	fun showSignDialog() {
		// The dialog receives signFields as they are when this method runs.
		val dialog = AgreementDialog(this, viewModel.signFields)
		dialog.setCallback(ReloadAction(this))
		dialog.show()
	}
}
