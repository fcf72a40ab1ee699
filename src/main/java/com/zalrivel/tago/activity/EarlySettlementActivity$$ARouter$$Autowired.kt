/*
 * Copies the extras type and vendor (ints) and loanNo (string) into the same-named fields of the
 * target EarlySettlementActivity. Each read falls back to the field's current value: as the
 * getIntExtra default, or through the elvis when getStringExtra returns null. A target of another
 * class makes the cast throw.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of EarlySettlementActivity from its intent extras.
 */
class `EarlySettlementActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as EarlySettlementActivity
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    substitute.vendor = substitute.intent.getIntExtra("vendor", substitute.vendor)
    substitute.loanNo = substitute.intent.getStringExtra("loanNo") ?: substitute.loanNo
  }
}
