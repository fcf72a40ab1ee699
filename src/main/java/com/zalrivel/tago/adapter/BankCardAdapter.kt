/*
 * Renders RepayCard rows in one of two modes fixed at construction. In MODE_SETTING each row shows
 * a label that reads and looks different depending on whether the card is the withholding card. In
 * the other mode a checkbox's background shows that state instead. The visible control is
 * registered as a child click, so the host handles taps through the adapter's child-click
 * listener. Every row also gets the bank name, the card number and a logo looked up by bank code.
 */
package com.zalrivel.tago.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.R
import com.zalrivel.tago.model.RepayCard

class BankCardAdapter() : BaseQuickAdapter<RepayCard, BaseViewHolder>(R.layout.item_bank_info) {
    /**
     * 1 显示默认标签，其他值显示选择框
     */
    private var mode = MODE_SETTING

    /**
     * The no-arg form keeps MODE_SETTING, and any other value passed here selects checkbox mode.
     */
    constructor(mode: Int) : this() {
        this.mode = mode
    }


    override fun convert(helper: BaseViewHolder?, item: RepayCard?) {
        if (helper == null || item == null) {
            return
        }
        if (mode == MODE_SETTING) {
            helper.setVisible(R.id.tv_label_default, true)
            helper.setVisible(R.id.checkBox, false)
            if (item.withholdBankCard) {
                helper.setText(R.id.tv_label_default, "默认")
                helper.setTextColor(R.id.tv_label_default, mContext.resources.getColor(R.color.color1))
                helper.getView<TextView>(R.id.tv_label_default).setBackgroundResource(R.drawable.bg_lable_8)
            } else {
                helper.setText(R.id.tv_label_default, "设为默认")
                helper.setTextColor(R.id.tv_label_default, mContext.resources.getColor(R.color.color5))
                helper.getView<TextView>(R.id.tv_label_default).setBackgroundResource(R.drawable.bg_btn_with_orange_line)
            }
            helper.addOnClickListener(R.id.tv_label_default)
        }  else {
            helper.setVisible(R.id.tv_label_default, false)
            helper.setVisible(R.id.checkBox, true)
            helper.setBackgroundRes(R.id.checkBox, if (item.withholdBankCard) R.drawable.icon_big_checked else R.drawable.icon_big_uncheck)
            helper.addOnClickListener(R.id.checkBox)
        }
        helper.setText(R.id.tv_bank_name, item.bankName)
        helper.setText(R.id.tv_bank_numb, item.cardNo)
        // Builds a drawable name from the bank code, so bankNo "XYZ" gives "icon_xyz".
        // getIdentifier returns 0 when no drawable has that name.
        helper.setImageResource(R.id.iv_bank_logo, mContext.resources.getIdentifier("icon_" + item.bankNo.toLowerCase(), "drawable", mContext.packageName))


    }

    companion object {
        const val MODE_SETTING = 1
    }

}
