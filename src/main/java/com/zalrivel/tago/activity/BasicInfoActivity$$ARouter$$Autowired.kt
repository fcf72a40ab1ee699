/*
 * ARouter runs this injector when BasicInfoActivity calls inject from initParams. It reads the
 * launch intent once and writes the results straight into the activity's public fields.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.model.CreditApplyInfo

/**
 * Fills the @Autowired fields of BasicInfoActivity from its intent extras. */
class `BasicInfoActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BasicInfoActivity
    // A missing "applyInfo" extra leaves null, which sends the activity down its fresh-load path.
    // A missing "type" keeps the field's current default.
    substitute.applyInfo = substitute.intent.getSerializableExtra("applyInfo") as CreditApplyInfo?
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
