/*
 * ARouter ISyringe for CashierConsoleActivity: inject casts the object to that activity and copies
 * the orderId long extra into orderId, keeping the field's current value when the extra is absent.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CashierConsoleActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CashierConsoleActivity
        target.orderId = target.intent.getLongExtra("orderId", target.orderId)
    }
}
