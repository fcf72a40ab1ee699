/*
 * Acts only when this activity is on top and not finishing. It shows the update dialog if the
 * installed version code is below newVersion, then removes the sticky UpdateEntity event either
 * way, so events seen by other activities stay sticky.
 */
package com.zalrivel.tago.activity

import com.zalrivel.lib.bus.EventBus
import com.zalrivel.tago.model.UpdateEntity
import com.zalrivel.tago.utils.ActivityUtils
import com.zalrivel.tago.utils.UIUtils
import io.reactivex.functions.Consumer

class VersionUpdateConsumer(private val activity: BaseGotaActivity<*, *>) : Consumer<UpdateEntity> {

    override fun accept(t: UpdateEntity) {
        val cn = activity.componentName
        if (UIUtils.isTopActivity(activity, cn.className)) {
            if (activity.isFinishing) return
            val version = t.newVersion
            if (ActivityUtils.getVersionCode(activity) < version) {
                activity.showEventDialog(t)
            }
            EventBus.getDefault().removeStickyEvent(UpdateEntity::class.java)
        }
    }
}
