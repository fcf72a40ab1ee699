/*
 * Passes each credit status from the LiveData to the activity's unfinished-application dialog; a
 * null status throws.
 */
package com.zalrivel.tago.activity

import androidx.lifecycle.Observer

internal class CreditStateObserver(private val activity: CreditTransparentActivity) : Observer<Int> {
    override fun onChanged(status: Int?) {
        activity.showUnfinishedApplyDialog(status!!)
    }
}
