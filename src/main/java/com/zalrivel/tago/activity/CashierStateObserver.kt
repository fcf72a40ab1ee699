/*
 * Drives three expandable payment sections as an accordion. The observed value is the view id of
 * the tapped section header. A tap toggles that section and always collapses the other two,
 * pointing their arrows down. Closing an open section also clears the selected option and restores
 * the prompt text. On its first notification the observer attaches the activity as the
 * checked-change listener of four radio groups, and the activity's paying flag keeps that from
 * repeating.
 */
package com.zalrivel.tago.activity

import androidx.lifecycle.Observer
import com.zalrivel.tago.R

/**
 * A null or unmatched id skips the section handling and only reaches the listener setup below.
 */
class CashierStateObserver(private val activity:CashierConsoleActivity) : Observer<Int?> {
    override fun onChanged(state: Int?) {
        when(state){
            R.id.rl_all_instalment -> {
                // Closing the open section calls selectIndex(-1) and resets the prompt, so no
                // hidden option stays chosen.
                if (activity.binding.elAllInstalment.isExpanded) {
                    activity.binding.elAllInstalment.collapse()
                    activity.binding.ivAllInstalment.setImageResource(R.drawable.icon_arrow_down_gray)
                    activity.viewModel.selectIndex(-1)
                    activity.viewModel.instalmentText.set("请选择支付方式")
                } else {
                    activity.binding.elAllInstalment.expand()
                    activity.binding.ivAllInstalment.setImageResource(R.drawable.icon_arrow_up_gray)
                }
                // The siblings are collapsed whichever branch ran, so at most one section remains
                // expanded after each tap.
                activity.binding.elOtherWay.collapse()
                activity.binding.elSubInstalment.collapse()
                activity.binding.ivSubInstalment
                        .setImageResource(R.drawable.icon_arrow_down_gray)
                activity.binding.ivOtherWay
                        .setImageResource(R.drawable.icon_arrow_down_gray)
            }
            // Same toggle rule as above, applied to the sub-instalment section.
            R.id.rl_sub_instalment -> {
                if (activity.binding.elSubInstalment.isExpanded) {
                    activity.binding.elSubInstalment.collapse()
                    activity.binding.ivSubInstalment.setImageResource(
                            R.drawable.icon_arrow_down_gray)
                    activity.viewModel.selectIndex(-1)
                    activity.viewModel.instalmentText.set("请选择支付方式")
                } else {
                    activity.binding.elSubInstalment.expand()
                    activity.binding.ivSubInstalment.setImageResource(R.drawable.icon_arrow_up_gray)
                }
                activity.binding.elOtherWay.collapse()
                activity.binding.elAllInstalment.collapse()
                activity.binding.ivAllInstalment.setImageResource(
                        R.drawable.icon_arrow_down_gray)
                activity.binding.ivOtherWay.setImageResource(R.drawable.icon_arrow_down_gray)
            }
            // Same toggle rule, applied to the other-payment-way section.
            R.id.rl_other_way -> {
                if (activity.binding.elOtherWay.isExpanded) {
                    activity.binding.elOtherWay.collapse()
                    activity.binding.ivOtherWay.setImageResource(R.drawable.icon_arrow_down_gray)
                    activity.viewModel.selectIndex(-1)
                    activity.viewModel.instalmentText.set("请选择支付方式")
                } else {
                    activity.binding.elOtherWay.expand()
                    activity.binding.ivOtherWay.setImageResource(R.drawable.icon_arrow_up_gray)
                }
                activity.binding.elAllInstalment.collapse()
                activity.binding.elSubInstalment.collapse()
                activity.binding.ivSubInstalment
                        .setImageResource(R.drawable.icon_arrow_down_gray)
                activity.binding.ivAllInstalment
                        .setImageResource(R.drawable.icon_arrow_down_gray)
            }
        }
        // paying acts as a one-shot latch. The listeners are attached on the first notification of
        // any value, including null, and are not attached again from here.
        if (!activity.paying) {
            activity.binding.rglAllInstalment.setOnCheckedChangeListener(activity)
            activity.binding.rglSubInstalment.setOnCheckedChangeListener(activity)
            activity.binding.rgOtherWay.setOnCheckedChangeListener(activity)
            activity.binding.radioGridLayout4.setOnCheckedChangeListener(activity)
            activity.paying = true
        }
    }
}
