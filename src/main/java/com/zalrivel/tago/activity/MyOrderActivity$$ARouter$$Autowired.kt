/*
 * Sets initialType on the target MyOrderActivity from an int extra, falling back to initialType's
 * current value when the extra is absent. The parameter is nullable, but a null target still fails
 * at the cast to the non-null type.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [MyOrderActivity] from its intent extras.
 */
class `MyOrderActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyOrderActivity
        // The route sends the tab index as "type".
        substitute.initialType = substitute.intent.getIntExtra("type", substitute.initialType)
    }
}
