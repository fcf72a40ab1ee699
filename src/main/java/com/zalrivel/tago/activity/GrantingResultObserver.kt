/*
 * Builds the apply-result screen once per non-null refresh signal by branching on
 * applyInfo.applyStatus into FK_PASS, FK_CHECK and every other status. Each branch picks an icon
 * drawable, a title string resource, an optional subtitle and the button labels. The shared tail
 * then puts the icon above the tvState title and writes the subtitle to tvServiceFee. Credit
 * figures come from the global Gota.instance.creditUserInfo and are split by whether the activity
 * type is CASH.
 */
package com.zalrivel.tago.activity

import android.text.SpannableString
import android.view.View
import androidx.lifecycle.Observer
import com.zalrivel.tago.Gota
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.ApplyStatus
import com.zalrivel.tago.enums.LoanType
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.utils.UIUtils

/**
 * Renders the apply result from viewModel.applyInfo: the icon, title, subtitle and button
 * labels, chosen by apply status.
 */
class GrantingResultObserver(private val activity: GrantingResultActivity) : Observer<Boolean> {

    override fun onChanged(refresh: Boolean?) {
        // A false value still rebuilds the screen; only null is skipped.
        refresh?.let {
            val data = activity.viewModel.applyInfo
            val stateRes: Int
            val stateDescRes: Int
            var stateSubDesc: CharSequence?
            if (data.applyStatus == ApplyStatus.FK_PASS.type) {
                stateRes = R.drawable.icon_grant_pass
                stateDescRes = R.string.grant_pass_desc
                // Any type other than CASH reads the instalment credit info, and a missing credit
                // user or credit info yields null, which is passed on to formatSimple.
                val available = if (activity.type == LoanType.CASH.type)
                    Gota.instance.creditUserInfo?.cashCreditInfo?.available else Gota.instance.creditUserInfo?.instCreditInfo?.available
                val spannable = UIUtils.relativeSizeSpannable(activity.getString(R.string.grant_pass_sub_desc, MoneyFormatter.formatSimple(available)),
                    MoneyFormatter.formatSimple(available), 1.2F)
                stateSubDesc = spannable
                // The amount is located by its formatted text, so it must match the text inserted
                // through grant_pass_sub_desc for the color to land on it.
                UIUtils.colorSpannable(spannable, MoneyFormatter.formatSimple(available), activity.resources.getColor(R.color.color5))
                activity.binding.btnPrimary.text = "立即借款"
                activity.binding.btnSecondary.text = "去逛逛"
                activity.binding.btnSecondary.visibility = View.VISIBLE
            }else if (data.applyStatus == ApplyStatus.FK_CHECK.type) {
                stateRes = R.drawable.icon_grant_waiting
                stateDescRes = R.string.grant_process_desc
                stateSubDesc = activity.getString(R.string.grant_process_sub_desc)
                stateSubDesc = SpannableString.valueOf(stateSubDesc)
                activity.binding.btnPrimary.text = "去逛逛"
                activity.binding.btnSecondary.text = "刷新审核状态"
                activity.binding.btnSecondary.visibility = View.VISIBLE
            }else {
                stateRes = R.drawable.icon_grant_fail
                stateDescRes = R.string.grant_fail_desc
                val days = if (activity.type == LoanType.CASH.type)
                    Gota.instance.creditUserInfo?.cashCreditInfo?.leftApplyDays else Gota.instance.creditUserInfo?.instCreditInfo?.leftApplyDays
                // Without leftApplyDays the subtitle stays null, and the final assignment shows an
                // empty string instead.
                stateSubDesc = if(days != null) activity.getString(R.string.grant_fail_sub_desc, days) else null
                stateSubDesc = stateSubDesc?.let {
                    SpannableString.valueOf(it)
                }?: run{
                    null
                }
                activity.binding.btnPrimary.text = "去逛逛"
                activity.binding.btnSecondary.visibility = View.GONE
            }
            activity.binding.tvState.setCompoundDrawablesRelativeWithIntrinsicBounds(0, stateRes, 0, 0)
            activity.binding.tvState.text = activity.getString(stateDescRes)
            // Clears any earlier subtitle when this branch produced none.
            activity.binding.tvServiceFee.text = stateSubDesc ?: ""
        }
    }
}
