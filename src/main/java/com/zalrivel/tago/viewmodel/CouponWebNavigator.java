/*
 * Shared stateless command that opens the X5WebActivity route with a "url" extra made by appending
 * "statics/coupon/my" directly to UrlConfig's API base URL, so the base URL must supply the
 * separating slash.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.utils.UrlConfig;

final class CouponWebNavigator implements Action {

    public static final CouponWebNavigator instance = new CouponWebNavigator();

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/X5WebActivity").withString("url", UrlConfig.getApiBaseUrl() + "statics/coupon/my").navigation();
    }
}
