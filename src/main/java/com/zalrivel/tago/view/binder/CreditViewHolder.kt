package com.zalrivel.tago.view.binder

import android.view.View
import android.widget.TextView
import com.chad.library.a.a.h
import com.zalrivel.tago.R
import com.zalrivel.tago.enums.AuthState
import com.zalrivel.tago.model.CreditInfo
import com.zalrivel.tago.utils.MoneyFormatter
import com.zalrivel.tago.utils.UIUtils

class CreditViewHolder : h {



    constructor(view: View?) : super(view) {

    }

    /**
     * Both labels are shown first because a recycled view may still have them hidden by an earlier
     * bind with unknown status.
     */
    fun bindCreditInfo(info: CreditInfo?) {
        (d(R.id.tv_state) as TextView).visibility = View.VISIBLE
        (d(R.id.tv_desc) as TextView).visibility = View.VISIBLE
        val status = info?.creditStatus

        // A null info, or a status that matches no listed AuthState, ends in the last branch:
        // labels hidden and the plain background shown.
        if (status != null && status == AuthState.PROCESS.type) {//授信审核中
            a(R.id.tv_state, "申请已成功")
            a(R.id.tv_desc, "资料正在审核中…")
            d(R.id.imageview, R.drawable.bg_credit_view_1)
        } else if (status != null && status == AuthState.SUCCESS.type) {//授信成功
            a(R.id.tv_state, "授信已通过")
            // info!! cannot throw here: a non-null status implies a non-null info.
            val content = b.context.getString(R.string.grant_pass_home_desc, MoneyFormatter.formatTwoDecimals(info!!.available))
            val style = UIUtils.relativeSizeSpannable(content, MoneyFormatter.formatTwoDecimals(info.available), 1.2f)
            (d(R.id.tv_desc) as TextView).text = style
            d(R.id.imageview, R.drawable.bg_credit_view_1)
        } else if (status != null && (status == AuthState.FAILURE.type || status == AuthState.OVERDUE.type)) {//失败
            a(R.id.tv_state, "申请失败")
            val content = b.context.getString(R.string.grant_fail_sub_desc, info!!.leftApplyDays)
            val style = UIUtils.relativeSizeSpannable(content, info.leftApplyDays.toString(), 1.2f)
            (d(R.id.tv_desc) as TextView).text = style
            d(R.id.imageview, R.drawable.bg_credit_view_1)
        } else {

            (d(R.id.tv_state) as TextView).visibility = View.GONE
            (d(R.id.tv_desc) as TextView).visibility = View.GONE
            d(R.id.imageview, R.drawable.bg_credit_view)

        }
        // One shared listener instance serves every holder.
        b.setOnClickListener(CreditNavigationClickListener.instance)

    }

}
