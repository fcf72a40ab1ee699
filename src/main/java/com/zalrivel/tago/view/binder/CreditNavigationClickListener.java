/*
 * Stateless click handler shared as a single instance; each click opens the ARouter route
 * "/activity/CreditTransparentActivity" with no extras.
 */
package com.zalrivel.tago.view.binder;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class CreditNavigationClickListener implements View.OnClickListener {

    public static final CreditNavigationClickListener instance = new CreditNavigationClickListener();

    @Override
    public final void onClick(View v) {
        ARouter.getInstance().build("/activity/CreditTransparentActivity").navigation();
    }
}
