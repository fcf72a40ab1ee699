package com.zalrivel.tago.activity

import com.zalrivel.tago.R

class AddBankCardPickerLambda(private val outer: BankCardPickerObserver) : (Int, Int, Int) -> Unit {
    override fun invoke(options1: Int, options2: Int, options3: Int) {
        val activity = outer.activity
        // Choosing the last index or beyond returns without changing the bank. Only indices below
        // size - 1 are applied.
        if (activity.viewModel.getBankList().size - 1 <= options1) {
            return
        }
        activity.viewModel.setBankNo(activity.viewModel.getBankList()[options1].bankNo)
        activity.binding.levBankName.setValueColor(activity.resources.getColor(R.color.color14))
        activity.binding.levBankName.setValueText(activity.viewModel.getBankList()[options1].toString())

    }
}
