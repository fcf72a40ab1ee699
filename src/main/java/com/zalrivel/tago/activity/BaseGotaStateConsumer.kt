package com.zalrivel.tago.activity

import com.zalrivel.tago.model.UpgradeInfo
import com.zalrivel.tago.utils.ActivityUtils

class BaseGotaStateConsumer(private val activity: BaseGotaActivity) : c.a.c.g<UpgradeInfo> {

    override fun accept(t: UpgradeInfo) {
        val cn = activity.componentName
        // Handled only while this activity is on top and not finishing. Otherwise the event is
        // dropped.
        if (ActivityUtils.isTopActivity(activity, cn.className)) {
            if (activity.isFinishing) return
            BaseGotaActivity.dispatchError(activity, t)
       }
    }
}
