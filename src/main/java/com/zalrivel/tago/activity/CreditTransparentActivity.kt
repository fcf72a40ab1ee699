/*
 * Full-screen, title-less activity that injects isLoan in initData and copies it into the view
 * model's cashLoan. checkCreditAndNavigate then runs before the step and loading observers are
 * registered. showUnfinishedApplyDialog builds a ChooseDialog whose two actions go to
 * CreditStepCallback for the given step and to CreditRefreshCallback.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.CreditTransparentBindingBase
import com.zalrivel.tago.dialog.ChooseDialog
import com.zalrivel.tago.viewmodel.CreditTransparentViewModel
import kotlin.jvm.JvmField

//授信过度页
@Route(path = "/activity/CreditTransparentActivity")
class CreditTransparentActivity : BaseGotaActivity<CreditTransparentBindingBase, CreditTransparentViewModel>() {
    private var dialog: ChooseDialog? = null
    /**
     * Step the current dialog was built for; it is 0 until the first build.
     */
    private var dialogStep = 0

    override fun getVariableId(): Int = 2

    @Autowired
    @JvmField
    var isLoan: Boolean = false

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Takes isLoan as it is now, so injection must already have run.
        viewModel.cashLoan = isLoan
        viewModel.checkCreditAndNavigate()
        // Registered after the check, but LiveData still hands a new observer the latest value
        // that was set.
        viewModel.stepState.observe(this, CreditStateObserver(this))
        viewModel.loadingState.observe(this, CreditResetObserver(this))
    }

    fun showUnfinishedApplyDialog(viewId: Int) {
        // The dialog is reused while the step stays the same, so "继续" always performs the latest step.
        if (dialog == null || dialogStep != viewId) {
            dialogStep = viewId
            val builder = ChooseDialog.Builder(this)
            builder.setContent("您当前有一比未完成申请")
            builder.setAction("继续", CreditStepCallback(this, viewId))
            builder.setCancel("重新申请", CreditRefreshCallback(this))
            dialog = builder.build()
        }
        dialog!!.applySize()
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // requestWindowFeature must run before any content view is set, which is why it sits here.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        return R.layout.activity_credit_transparent
    }
}
