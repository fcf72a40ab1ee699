/*
 * Copies vendor and type (ints) and loanNo and billStatus (strings) from the intent of the target
 * ExpenseBillDetailActivity into the same-named fields. A field keeps its current value when its
 * extra is absent, as the int default or through the elvis when the string read returns null.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of ExpenseBillDetailActivity from its intent extras.
 */
class `ExpenseBillDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ExpenseBillDetailActivity
    substitute.vendor = substitute.intent.getIntExtra("vendor", substitute.vendor)
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    substitute.loanNo = substitute.intent.getStringExtra("loanNo") ?: substitute.loanNo
    substitute.billStatus = substitute.intent.getStringExtra("billStatus") ?: substitute.billStatus
  }
}
