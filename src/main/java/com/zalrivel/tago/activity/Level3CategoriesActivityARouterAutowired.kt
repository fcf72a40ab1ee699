/*
 * Copies the routing extras into the four injectable fields of Level3CategoriesActivity when that
 * activity calls ARouter.getInstance().inject(this); any other target makes the cast throw
 * ClassCastException.
 */
package com.zalrivel.tago.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the @Autowired fields of [Level3CategoriesActivity] from its intent extras.
 */
class `Level3CategoriesActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as Level3CategoriesActivity
        // Each number and flag uses the field's current value as its default, so a missing extra
        // leaves it unchanged; title has no default and becomes null when absent.
        substitute.brandId = substitute.intent.getIntExtra("brandId", substitute.brandId)
        substitute.categoryId = substitute.intent.getIntExtra("categoryId", substitute.categoryId)
        substitute.isBrand = substitute.intent.getBooleanExtra("isBrand", substitute.isBrand)
        substitute.title = substitute.intent.getStringExtra("title")
    }
}
