/*
 * Renders the credit card by mapping a credit status to a title, a description and a background
 * image. Each bind first makes both texts visible, then one branch fills or hides them, and every
 * state gets the same click listener.
 */
package com.zalrivel.tago.view.binder

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.AuthState
import com.zalrivel.tago.model.CreditInfo
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.utils.UIUtils

class CreditViewHolder : BaseViewHolder {



    constructor(view: View?) : super(view) {

    }

    fun bindCreditInfo(info: CreditInfo?) {
        (getView<View>(R.id.tv_state) as TextView).visibility = View.VISIBLE
        (getView<View>(R.id.tv_desc) as TextView).visibility = View.VISIBLE
        // Null info gives a null status, which falls through to the last branch.
        val status = info?.creditStatus

        if (status != null && status == AuthState.PROCESS.type) {//授信审核中
            setText(R.id.tv_state, "申请已成功")
            setText(R.id.tv_desc, "资料正在审核中…")
            setImageResource(R.id.imageview, R.drawable.bg_credit_view_1)
        } else if (status != null && status == AuthState.SUCCESS.type) {//授信成功
            setText(R.id.tv_state, "授信已通过")
            // The available amount is formatted with two decimals, put into a string resource, and
            // enlarged 1.2 times where it appears in that text.
            val content = itemView.context.getString(R.string.grant_pass_home_desc, MoneyFormatter.formatTwoDecimals(info!!.available))
            val style = UIUtils.relativeSizeSpannable(content, MoneyFormatter.formatTwoDecimals(info.available), 1.2f)
            (getView<View>(R.id.tv_desc) as TextView).text = style
            setImageResource(R.id.imageview, R.drawable.bg_credit_view_1)
        } else if (status != null && (status == AuthState.FAILURE.type || status == AuthState.OVERDUE.type)) {//失败
            setText(R.id.tv_state, "申请失败")
            // Failure and overdue share this text, which is built from leftApplyDays with that
            // number enlarged 1.2 times.
            val content = itemView.context.getString(R.string.grant_fail_sub_desc, info!!.leftApplyDays)
            val style = UIUtils.relativeSizeSpannable(content, info.leftApplyDays.toString(), 1.2f)
            (getView<View>(R.id.tv_desc) as TextView).text = style
            setImageResource(R.id.imageview, R.drawable.bg_credit_view_1)
        } else {

            (getView<View>(R.id.tv_state) as TextView).visibility = View.GONE
            (getView<View>(R.id.tv_desc) as TextView).visibility = View.GONE
            // Any other status, or none, hides both texts and shows the plain background instead
            // of the one used by the three known states.
            setImageResource(R.id.imageview, R.drawable.bg_credit_view)

        }
        itemView.setOnClickListener(CreditNavigationClickListener.instance)

    }

}
