/*
 * Sets up the loan request screen. initView gives the root a rounded background, watches the
 * amount input, and shows the available cash credit as the input hint. initData connects the view
 * model's term LiveData to a picker observer. Both pickers are nullable and internal, so other
 * classes in the module can reach them.
 */
package com.zalrivel.tago.activity

import android.os.Bundle
import com.bigkoo.pickerview.view.OptionsPickerView
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.RequestLoanBinding
import com.zalrivel.tago.model.DictInfo
import com.zalrivel.tago.utils.CornerDrawable
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.viewmodel.RequestLoanViewModel

/**
 * ClassName:      RequestLoanActivity.kt
 * Description:    发起借款页
 */
class RequestLoanActivity : BaseGotaActivity<RequestLoanBinding, RequestLoanViewModel>() {

    // 选择弹窗
    internal var termPicker: OptionsPickerView<DictInfo>? = null
    // 选择弹窗
    internal var cardPicker: OptionsPickerView<DictInfo>? = null

    /**
     * 初始化视图
     */
    override fun initView() {
        super.initView()
        // 给根布局添加背景
        binding.root.background = CornerDrawable(this, 148)
        // 添加输入框监听器
        binding.etAmount.addTextChangedListener(RequestLoanTextWatcher(this))

        // 最高可借展示
        (Gota.instance.creditUserInfo)?.cashCreditInfo?.let {
            // The hint is set only when both creditUserInfo and its cashCreditInfo are non-null;
            // otherwise the layout's own hint stays.
            binding.etAmount.hint = "最高可借" +  MoneyFormatter.formatSimple(it.available)
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        // Each new term list posted to termLiveData goes to RequestLoanPickerObserver, which holds
        // this activity.
        viewModel.termLiveData.observe(this, RequestLoanPickerObserver(this))
    }

    /**
     * 绑定布局文件
     * @return 布局id
     */
    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.activity_request_loan
    }

    override fun getVariableId(): Int {
        return 2
    }

    companion object {
    }
}
