/*
 * Passes an UpgradeInfo to the activity's handleError only when that activity is on top and not
 * finishing; otherwise the event is dropped.
 */
package com.zalrivel.tago.activity

import com.zalrivel.tago.model.UpgradeInfo
import com.zalrivel.tago.utils.UIUtils
import io.reactivex.functions.Consumer

class BaseGotaStateConsumer(private val activity: BaseGotaActivity<*, *>) : Consumer<UpgradeInfo> {

    override fun accept(t: UpgradeInfo) {
        val cn = activity.componentName
        if (UIUtils.isTopActivity(activity, cn.className)) {
            if (activity.isFinishing) return
            activity.handleError(t)
       }
    }
}
