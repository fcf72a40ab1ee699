/*
 * Runs when the activity calls ARouter's inject. It reads the route's extras by key and assigns
 * them straight to the activity's public fields.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.model.PreviewEntity

/** Fills the @Autowired fields of [RequstLendResutlActivity] from its intent extras. */
class `RequstLendResutlActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as RequstLendResutlActivity
    // The cast is to a nullable type, so a missing "previewEntity" extra leaves the field null. An
    // extra of any other type throws ClassCastException.
    substitute.previewEntity = substitute.intent.getSerializableExtra("previewEntity") as PreviewEntity?
    substitute.loanNo = substitute.intent.getStringExtra("loanNo")
  }
}
