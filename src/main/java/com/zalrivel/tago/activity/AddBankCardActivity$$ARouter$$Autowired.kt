/*
 * Fills AddBankCardActivity's routed fields from its intent extras when ARouter calls inject; the
 * target is cast without a check, so any other object makes it throw.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.model.PayChangeEntity

/**
 * Fills the @Autowired fields of AddBankCardActivity from its intent extras.
 */
public class `AddBankCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    public override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AddBankCardActivity
        // The field's current value is the fallback, so a missing "type" extra keeps the default,
        // while missing string or serializable extras set their fields to null.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.loanNo = substitute.intent.getStringExtra("loanNo")
        substitute.payChangeEntity = substitute.intent.getSerializableExtra("payChangeEntity") as PayChangeEntity?
    }
}
