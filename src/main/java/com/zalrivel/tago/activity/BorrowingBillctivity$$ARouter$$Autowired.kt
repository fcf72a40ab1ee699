/*
 * ARouter runs this injector when BorrowingBillctivity calls inject from initParams. It copies the
 * intent's type and isAll extras onto the activity.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of BorrowingBillctivity from its intent extras. */
class `BorrowingBillctivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as BorrowingBillctivity
    // Absent extras keep the defaults: type 0, which selects the first tab, and isAll false.
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    substitute.isAll = substitute.intent.getBooleanExtra("isAll", substitute.isAll)
  }
}
