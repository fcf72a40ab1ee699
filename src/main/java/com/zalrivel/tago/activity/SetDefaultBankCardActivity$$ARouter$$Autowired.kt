/*
 * Fills a SetDefaultBankCardActivity's routed fields from its intent when ARouter injects it. A
 * missing loanNo becomes an empty string, and a missing type keeps the field's current value as
 * the default.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SetDefaultBankCardActivity$$ARouter$$Autowired`:ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SetDefaultBankCardActivity
        substitute.loanNo = substitute.intent.getStringExtra("loanNo")?:""

        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type)
    }
}
