/*
 * Fills LogisticsActivity.orderId from the orderId extra when the activity calls
 * ARouter.getInstance().inject(this).
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [LogisticsActivity] from its intent extras.
 */
class `LogisticsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LogisticsActivity
        // The field's current value is the fallback, so a missing extra leaves orderId at its
        // default of 0.
        substitute.orderId = substitute.intent.getLongExtra("orderId", substitute.orderId)
    }
}
