/*
 * Opens the loan-term or loan-purpose picker when the activity posts 1 or 2, after first checking
 * permissions. Each picker is built once and kept on the activity, with the purpose picker held in
 * cardPicker. Later posts only show a picker again if it is not already showing. A selection
 * writes the chosen value into the view model and its desc into the matching field.
 */
package com.zalrivel.tago.activity

import androidx.lifecycle.Observer
import com.zalrivel.lib.permission.PermissionUtils
import com.zalrivel.tago.R
import com.zalrivel.tago.utils.PickerHelper
import com.zalrivel.tago.model.DictInfo

class RequestLoanPickerObserver(private val activity: RequestLoanActivity) : Observer<Int> {
    override fun onChanged(integer: Int?) {

        // A denied permission blocks both pickers; only the tip in permissionView is shown.
        if (PermissionUtils.isDenied(activity)) {
            PermissionUtils.showTip(activity.binding.permissionView)
            return
        }
        if (integer == null) {
            return
        }
        // Values other than 1 and 2 do nothing.
        when (integer) {
            1 -> {
                if (activity.termPicker == null) {
                    val dictList = ArrayList<DictInfo>()
                    // Appending the suffix changes the view model's own DictInfo objects, so it
                    // runs only while the picker is built. For example, desc "12" becomes "12期",
                    // and that suffixed desc is what the field later shows.
                    for (dict in activity.viewModel.termOptions) {
                        dict.desc = dict.desc + "期"
                        dictList.add(dict)
                    }
                    activity.termPicker = PickerHelper.createPicker(activity, dictList) { options1, options2, options3 ->
                        val term = activity.viewModel.termOptions?.get(options1)
                        if (term != null) {
                            // value must be integer text; toInt() throws NumberFormatException
                            // otherwise.
                            activity.viewModel.term = term.value.toInt()
                            activity.binding.lsvBorrowingPeriod.setValueColor(activity.resources.getColor(R.color.color14))
                            activity.binding.lsvBorrowingPeriod.setValueText(term.desc)
                        }
                    }
                }
                if (!activity.termPicker!!.isShowing) {
                    activity.termPicker!!.show()
                }
            }
            2 -> {
                if (activity.cardPicker == null) {
                    activity.cardPicker = PickerHelper.createPicker(activity, activity.viewModel.purposeOptions) { options1, options2, options3 ->
                        val types = activity.viewModel.purposeOptions
                        if (types != null) {
                            val dictInfo = types[options1]
                            if (dictInfo != null) {
                                activity.viewModel.purpose = dictInfo
                                activity.binding.lsvBorrowingType.setValueColor(activity.resources.getColor(R.color.color14))
                                activity.binding.lsvBorrowingType.setValueText(dictInfo.desc)
                            }
                        }
                    }
                }
                if (!activity.cardPicker!!.isShowing) {
                    activity.cardPicker!!.show()
                }
            }
            else -> {
            }
        }
    }

}
