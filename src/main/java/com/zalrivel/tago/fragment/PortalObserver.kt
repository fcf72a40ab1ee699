/*
 * Renders a UserHomeEntity onto MySelfFragment's binding in three independent sections: portal
 * counts and flags, credit status with the greeting, and bill totals. A null section is skipped,
 * so its views keep their previous content. All view and badge access goes through
 * MySelfFragment's companion accessors.
 */
package com.zalrivel.tago.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.zalrivel.lib.util.ValidatorUtils
import com.zalrivel.tago.enums.AuthState
import com.zalrivel.tago.model.UserHomeEntity
import com.zalrivel.tago.utils.MoneyFormatter

class PortalObserver(private val fragment: MySelfFragment) : Observer<UserHomeEntity> {
    override fun onChanged(data: UserHomeEntity?) {
        data ?: return
        val binding = MySelfFragment.getBinding(fragment)
        // Each order badge gets its own count; the employee row is shown only for internal
        // employees.
        data.portalEntity?.run {
            MySelfFragment.bindBadge(fragment, MySelfFragment.getUnpaidBadge(fragment), binding.ivWaitPay, unpaidCount)
            MySelfFragment.bindBadge(fragment, MySelfFragment.getShippedBadge(fragment), binding.ivWaitReceive, shippedCount)
            MySelfFragment.bindBadge(fragment, MySelfFragment.getNotShippedBadge(fragment), binding.ivWaitSend, notShippedCount)
            binding.lsvEmployee.visibility = if (isInternalEmployee) View.VISIBLE else View.GONE

            // The label depends only on the overdue flag.
            binding.tvRepaymentState.text = if (overdue) "已逾期" else "去还款"
        }
        data.creditUserInfo?.run {
            // A missing instCreditInfo maps to -1, so the status checks below need no null
            // handling.
            val state = instCreditInfo?.creditStatus ?: -1
            if (state == AuthState.SUCCESS.type) {
                binding.tvLendingQuota.text = MoneyFormatter.formatTwoDecimals(instCreditInfo!!.available)
                binding.tvLab.visibility = View.VISIBLE
                binding.tvLendingQuota.visibility = View.VISIBLE
                binding.tvActive.visibility = View.GONE
            } else if (state == AuthState.INIT.type || state == AuthState.PROCESS.type || state == AuthState.FAILURE.type) {
                binding.tvLab.visibility = View.GONE
                binding.tvLendingQuota.visibility = View.GONE
                binding.tvActive.visibility = View.VISIBLE
            }
            // The masked real name is shown only for a successful credit status; every other case
            // uses the generic greeting.
            if (this.instCreditInfo != null && this.instCreditInfo!!.creditStatus == AuthState.SUCCESS.type) {
                binding.tvName.text = "Hi，" + ValidatorUtils.maskName(realName)
            } else {
                binding.tvName.text = "Hi，您好"
            }
        }
        // Writes the 30-day and total repayment amounts to two decimals, replacing the "--"
        // placeholders set in onResume.
        data.billEntityList?.run {
            binding.tvRepaymentAmount.text = MoneyFormatter.formatTwoDecimals(repayTotalAmount30Days)
            binding.tvAllRepayment.text = MoneyFormatter.formatTwoDecimals(repayTotalAmount)
        }
    }

}
