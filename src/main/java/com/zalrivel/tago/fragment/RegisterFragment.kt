/*
 * Registration fragment. It builds an agreement line in which each entry of
 * viewModel.agreementUrls adds a clickable label. It hands changes of sendCodeEnabled to
 * VerificationCodeObserver, which drives the code button's countdown.
 */
package com.zalrivel.tago.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.RegisterBaseBinding
import com.zalrivel.tago.viewmodel.RegisterViewModel

class RegisterFragment : BaseFragment<RegisterBaseBinding, RegisterViewModel>() {

    override fun getPageType(): Int {
        return 3
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_register
    }

    override fun initView() {
        super.initView()

        // The text starts with the fixed consent prefix, and each agreement label is appended
        // after it in the map's iteration order.
        val text = SpannableStringBuilder()
        text.append("我已阅读并同意")
        text.setSpan(ForegroundColorSpan(resources.getColor(R.color.color21)), 0, text.length, 0)
        for (entry in viewModel.agreementUrls) {
            text.append(getString(entry.key))
            // The link span covers only the label just appended. For example, after the
            // 7-character prefix, a 4-character label spans 7 to 11.
            text.setSpan(LinkSpan(this@RegisterFragment, entry), text.length - getString(entry.key).length, text.length, 0)
        }
        binding.shortcutPayTxt.text = text
        // Without LinkMovementMethod the TextView would not dispatch taps to the link spans.
        binding.shortcutPayTxt.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        super.initData()

        // The callback fires on every change of sendCodeEnabled, whatever its new value.
        viewModel.sendCodeEnabled.addOnPropertyChangedCallback(VerificationCodeObserver(this))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Lets VerificationCodeObserver reach the protected binding.
         */
        @JvmStatic
        fun getBinding(fragment: RegisterFragment) = fragment.binding

        @JvmStatic
        fun getViewModel(fragment: RegisterFragment) = fragment.viewModel
    }

}
