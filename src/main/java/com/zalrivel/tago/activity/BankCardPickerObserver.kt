/*
 * Shows the bank picker each time a non-null value arrives, but the value itself is never read.
 * The picker is created on first use, stored on the activity and then reused, and it is shown only
 * if not already showing.
 */
package com.zalrivel.tago.activity

import androidx.lifecycle.Observer
import com.zalrivel.tago.utils.PickerHelper

class BankCardPickerObserver(val activity: AddBankCardActivity) : Observer<Int> {

    override fun onChanged(it: Int?) {

        it?.let {
            if (activity.pickerView == null) {
                activity.pickerView = PickerHelper.createPicker(activity, activity.viewModel.bankList,
                    AddBankCardPickerLambda(this))
            }
            if (!activity.pickerView!!.isShowing) {
                activity.pickerView!!.show()
            }
        }
    }
}
