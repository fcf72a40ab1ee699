/*
 * Applies a choice from the bank picker: the first index selects an entry in the view model's bank
 * list, whose bankNo is stored as bankName and whose text is shown in the bank-name field.
 */
package com.zalrivel.tago.activity

import com.zalrivel.tago.R

class AddBankCardPickerLambda(private val outer: BankCardPickerObserver) : (Int, Int, Int) -> Unit {
    override fun invoke(options1: Int, options2: Int, options3: Int) {
        val activity = outer.activity
        // An index beyond the list returns without changing the bank.
        if (activity.viewModel.bankList.size <= options1) {
            return
        }
        activity.viewModel.bankName = activity.viewModel.bankList[options1].bankNo
        activity.binding.levBankName.setValueColor(activity.resources.getColor(R.color.color14))
        activity.binding.levBankName.setValueText(activity.viewModel.bankList[options1].toString())

    }
}
