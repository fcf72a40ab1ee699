/*
 * Shows the outcome of a grant application. The injected applyId is handed to the view model, its
 * status is requested, and GrantingResultObserver then watches loading. The companion accessors
 * let that observer reach the view model and binding.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.GrantResultBinding
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.utils.CornerDrawable
import com.zalrivel.tago.viewmodel.GrantResultViewModel
import kotlin.jvm.JvmField

@Route(path = "/activity/GrantingResultActivity")
class GrantingResultActivity : BaseGotaActivity<GrantResultBinding, GrantResultViewModel>() {
    @JvmField
    @Autowired
    var applyId = 0

    /**
     * When the route supplies no type, it stays LoanType.CASH.type.
     */
    @JvmField
    @Autowired
    var type = LoanType.CASH.type

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_granting_result
    }

    // viewModel 的绑定变量 id
    override fun getVariableId(): Int
        = 2

    override fun initParams() {
        super.initParams()
        ARouter.getInstance().inject(this)
    }

    override fun initData() {
        super.initData()
        binding.buttonLayout.setBackgroundDrawable(CornerDrawable(this, 148))
        viewModel.applyId = applyId
        // The status request is issued before the loading observer is attached.
        viewModel.requestApplyStatus()
        viewModel.loading.observe(this, GrantingResultObserver(this))
    }

    companion object {
        fun getViewModel(activity: GrantingResultActivity): GrantResultViewModel {
            return activity.viewModel
        }

        fun getBinding(activity: GrantingResultActivity): GrantResultBinding {
            return activity.binding
        }
    }
}
