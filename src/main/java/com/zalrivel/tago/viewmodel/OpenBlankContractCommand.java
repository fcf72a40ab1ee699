/*
 * Singleton action that opens the blank contract page in the web activity through ARouter, with
 * the URL built from the configured API base.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;
import com.zalrivel.tago.utils.UrlConfig;

final class OpenBlankContractCommand implements Action {
    public static final OpenBlankContractCommand INSTANCE = new OpenBlankContractCommand();

    @Override // com.zalrivel.lib.binding.command.Action
    public final void call() {
        ARouter router = ARouter.getInstance();
        // greenChannel skips ARouter interceptors; the path is appended to the base URL with no
        // separator added.
        router.build("/activity/X5WebActivity").greenChannel().withString("url", UrlConfig.getApiBaseUrl() + "api/v1/contract/blankContract?contractType=5").navigation();
    }
}
