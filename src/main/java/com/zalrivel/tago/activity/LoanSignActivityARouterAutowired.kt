/*
 * Fills LoanSignActivity.applyCreditEntity from the serializable extra of the same name when the
 * activity calls ARouter.getInstance().inject(this).
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.model.ApplyCreditEntity

/**
 * Fills the @Autowired fields of [LoanSignActivity] from its intent extras.
 */
class `LoanSignActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoanSignActivity
        // A missing extra gives null; an extra of another type makes the cast throw
        // ClassCastException.
        substitute.applyCreditEntity = substitute.intent.getSerializableExtra("applyCreditEntity") as ApplyCreditEntity?
    }
}
