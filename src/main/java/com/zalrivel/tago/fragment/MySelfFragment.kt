/*
 * Fragment that shows user, credit and order-count data. initData registers PortalObserver on user
 * info and CallPermissionObserver on login state, creates three BadgeViews, then requests a
 * user-info refresh. The refresh is repeated on every resume and whenever the fragment is shown
 * again. The observer and callback classes reach the private binding, badges and service dialog
 * only through the companion accessors.
 */
package com.zalrivel.tago.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalrivel.lib.widget.BadgeView
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.binding.MySelfFragmentBinding
import com.zalrivel.tago.dialog.ChooseDialog
import com.zalrivel.tago.viewmodel.MySelfViewModel

class MySelfFragment : BaseFragment<MySelfFragmentBinding, MySelfViewModel>() {
    /**
     * These lateinit badges must be assigned before PortalObserver first delivers data, because it
     * reads them through the companion getters.
     */
    private lateinit var mUnpaidBV: BadgeView
    private lateinit var mShippedBV: BadgeView
    private lateinit var mNotShippedBV: BadgeView

    /**
     * Built on the first showServiceDialog call and reused after that.
     */
    private var serviceDialog: ChooseDialog? = null

    /**
     * Reuses the cached dialog if there is one. Otherwise it builds one with the support text, a
     * cancel button and a confirm action wired to CallPermissionCallback, then stores it.
     * applySize is called in both cases. context!! requires the fragment to be attached.
     */
    private fun showServiceDialog() {
        serviceDialog?.run {
            applySize()
        } ?: apply {
            ChooseDialog.Builder(context!!).apply {
                setTip("如需帮助请联系客服")
                setContent("客服电话：400-000-0000\n工作时间：9:00 － 18:00")
                setCancel("取消", null)
                setAction("确认", CallPermissionCallback(this@MySelfFragment))
            }.build().also {
                serviceDialog = it
            }.applySize()
        }
    }

    override fun getPageType(): Int {
        return 3
    }

    override fun getLayoutId(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fragment_my_self
    }

    override fun initData() {
        super.initData()
        // Both observers are bound to this fragment's lifecycle, so they stop receiving updates
        // once it is destroyed.
        viewModel.userInfoLiveData.observe(this, PortalObserver(this))
        viewModel.loginState.observe(this, CallPermissionObserver(this))
        mUnpaidBV = BadgeView(activity)
        mShippedBV = BadgeView(activity)
        mNotShippedBV = BadgeView(activity)
        // Only this first refresh passes true; later refreshes from onHiddenChanged and onResume
        // pass false.
        viewModel.refreshUserInfo(true)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs only when the fragment becomes visible again after being hidden.
        if (!hidden) {
            viewModel.refreshUserInfo(false)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.refreshUserInfo(false)
        // When no global credit user info is held, the repayment fields show "--" until
        // PortalObserver writes the bill totals.
        Gota.instance.creditUserInfo ?: let {
            binding.tvRepaymentAmount.text = "--"
            binding.tvAllRepayment.text = "--"
        }
    }

    /**
     * Anchors the badge to the top right of targetView. A null count is shown as "0" instead of
     * null text.
     */
    private fun setupBadge(badge: BadgeView, targetView: View, number: Int?) {
        badge.setTargetView(targetView)
        badge.badgeGravity = Gravity.TOP or Gravity.RIGHT
        badge.setBadgeMargin(0, 0, 5, 0)
        badge.isHideOnNull = true
        badge.setText(number?.toString() ?: "0", TextView.BufferType.NORMAL)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Accessors used by the observer and callback classes of this fragment
    companion object {
        @JvmStatic
        fun getBinding(fragment: MySelfFragment) = fragment.binding

        @JvmStatic
        fun getNotShippedBadge(fragment: MySelfFragment) = fragment.mNotShippedBV

        @JvmStatic
        fun getShippedBadge(fragment: MySelfFragment) = fragment.mShippedBV

        @JvmStatic
        fun getUnpaidBadge(fragment: MySelfFragment) = fragment.mUnpaidBV

        @JvmStatic
        fun showServiceDialogFor(fragment: MySelfFragment) {
            fragment.showServiceDialog()
        }

        @JvmStatic
        fun bindBadge(fragment: MySelfFragment, badge: BadgeView, targetView: View, number: Int?) {
            fragment.setupBadge(badge, targetView, number)
        }
    }

}
