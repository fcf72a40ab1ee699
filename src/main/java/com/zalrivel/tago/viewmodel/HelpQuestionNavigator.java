/*
 * Shared stateless command that opens the X5WebActivity route with "url" set to the API base URL
 * plus "statics/help/question"; greenChannel makes ARouter skip its interceptors for this jump.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.utils.UrlConfig;

final class HelpQuestionNavigator implements Action {

    public static final HelpQuestionNavigator instance = new HelpQuestionNavigator();

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/X5WebActivity").greenChannel().withString("url", UrlConfig.getApiBaseUrl() + "statics/help/question").navigation();
    }
}
