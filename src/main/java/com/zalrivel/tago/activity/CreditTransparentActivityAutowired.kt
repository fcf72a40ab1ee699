/*
 * ARouter ISyringe for CreditTransparentActivity: inject casts the object to that activity and
 * reads the isLoan boolean extra, keeping the field's current value, false by default, when the
 * extra is missing.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CreditTransparentActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as CreditTransparentActivity
        target.isLoan = target.intent.getBooleanExtra("isLoan", target.isLoan)
    }
}
