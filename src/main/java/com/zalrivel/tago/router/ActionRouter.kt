/*
 * Maps an Action's actionName to an ARouter navigation, opening the web, main or level-3 category
 * screen with extras taken from the action's link or params.
 */
package com.zalrivel.tago.router

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.zalrivel.tago.R
import com.zalrivel.tago.model.Action

/**
 * route Action link
 *
 */
class ActionRouter {

    companion object {
        @JvmStatic
        fun dispatch(action: Action?) {
            if (action != null) {
                // A null action or an unknown name does nothing. web needs a non-empty link, while
                // goodsDetail passes link as it is. category and brand read their id from params
                // as a String and parse it, so a missing id throws IllegalStateException and a
                // non-numeric one throws NumberFormatException. greenChannel skips ARouter
                // interceptors such as LoginInterceptor.
                when (action.actionName) {
                    "web" -> if (!TextUtils.isEmpty(action.link)) {
                        ARouter.getInstance().build("/activity/X5WebActivity").greenChannel()
                                .withString("url", action.link)
                                .navigation()
                    }
                    "homeCategory" -> ARouter.getInstance().build("/activity/MainActivity").greenChannel()
                            .withInt("index", R.id.rb_category)
                            .navigation()
                    "category" -> ARouter.getInstance().build("/activity/Level3CategoriesActivity")
                            .withInt("categoryId", (action.params.get("categoryId") as String?
                                    ?: throw IllegalStateException("0")).toInt())
                            .withBoolean("isBrand", false)
                            .greenChannel()
                            .navigation()
                    "goodsDetail" -> ARouter.getInstance().build("/activity/X5WebActivity").greenChannel()
                            .withString("url", action.link)
                            .navigation()
                    "brand" -> ARouter.getInstance().build("/activity/Level3CategoriesActivity")
                            .withInt("brandId", (action.params.get("brandId") as String?
                                    ?: throw IllegalStateException("0")).toInt())
                            .withBoolean("isBrand", true)
                            .greenChannel()
                            .navigation()
                }
            }
        }
    }
}
