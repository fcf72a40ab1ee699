/*
 * Sets applyId and type of the target GrantingResultActivity from int extras of the same names.
 * Each field's current value is the default, so a missing extra changes nothing. A target of
 * another class throws ClassCastException at the cast.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of GrantingResultActivity from its intent extras.
 */
class `GrantingResultActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as GrantingResultActivity
    substitute.applyId = substitute.intent.getIntExtra("applyId", substitute.applyId)
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
