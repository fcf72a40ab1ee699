/*
 * Shared command that opens the X5 web screen on the loan intro page. The page URL is built by
 * appending a fixed path to UrlConfig's API base URL.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.utils.UrlConfig;

final class OpenLoanIntroAction implements Action {
    public static final OpenLoanIntroAction INSTANCE = new OpenLoanIntroAction();

    OpenLoanIntroAction() {
    }

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/X5WebActivity").greenChannel().withString("url", UrlConfig.getApiBaseUrl() + "statics/loan/intro").navigation();
    }
}
