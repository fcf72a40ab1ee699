/*
 * Login screen that builds a tappable agreement line and wires view-model state to the form. In
 * initView a property callback switches between phone and password login, and LiveData observers
 * drive the countdown buttons and the password-verification row. initData builds the agreement
 * text and starts picCodeButton2's countdown. That countdown is started again whenever the
 * fragment becomes visible.
 */
package com.zalrivel.tago.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.LoginBinding
import com.zalrivel.tago.viewmodel.LoginViewModel
import com.tinkerpatch.sdk.TinkerPatch

class LoginFragment : BaseFragment<LoginBinding, LoginViewModel>() {

    /**
     * Appends a coloured prefix, then one clickable label per agreement entry. Each label gets an
     * EntryClickSpan covering exactly its own characters.
     */
    private fun setupAgreement() {
        val builder = SpannableStringBuilder().apply {
            append("我已阅读并同意")
            // This span is set before any label is appended, so at this point 0..length covers
            // only the prefix.
            setSpan(ForegroundColorSpan(resources.getColor(R.color.color21)), 0, length, 0)
            viewModel.getAgreementUrls().entries.forEach { entry ->
                append(getString(entry.key))
                setSpan(
                    EntryClickSpan(this@LoginFragment, entry),
                    length - getString(entry.key).length,
                    length,
                    0
                )
            }
        }
        binding.tvAgreement.text = builder
        // Without LinkMovementMethod the click spans would not respond to taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initData() {
        setupAgreement()
        binding?.picCodeButton2?.startCountdown()
    }

    override fun initView() {
        viewModel?.getIsPhoneLoginType()?.addOnPropertyChangedCallback(
            LoginTypeCallback(this)
        )
        // Each observer is bound to this fragment's lifecycle, so updates stop once the fragment
        // is destroyed.
        viewModel?.getLoginSuccess()?.observe(this, LoginTypeObserver(this))
        viewModel.getLoginFailed().observe(this, LoginCodeObserver(this))
        viewModel.getCaptchaRequired().observe(this, LoginPswVisibilityObserver(this))
        TinkerPatch.with().fetchPatchUpdate(true);
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the transition to visible starts the countdown; hiding the fragment leaves it
        // untouched.
        if (!hidden) {
            binding?.picCodeButton2?.startCountdown()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getLayoutId(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): Int {
        return R.layout.fragment_login
    }

    override fun getVariableId(): Int {
        return 3
    }
}
