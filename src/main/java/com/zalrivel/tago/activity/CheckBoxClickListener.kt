/*
 * Makes the card list a single choice. A tap on an item's checkBox child stores that card as the
 * view model's selectedCard and sets withholdBankCard on that card only, clearing it on every
 * other card. The whole list is then redrawn.
 */
package com.zalrivel.tago.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalrivel.tago.R

internal class CheckBoxClickListener(private val activity: RepaymentConfirmActivity) :
    BaseQuickAdapter.OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        if (view.id == R.id.checkBox) {
            var index = 0
            for (rc in activity.viewModel.cardList) {
                if (index == position) {
                    activity.viewModel.selectedCard = rc
                }
                rc.withholdBankCard = index == position
                index++
            }
            activity.adapter.notifyDataSetChanged()
        }
    }

}
