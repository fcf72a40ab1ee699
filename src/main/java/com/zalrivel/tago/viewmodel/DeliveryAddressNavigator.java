/*
 * Shared stateless command that opens the "/activity/DeliveryAddressActivity" route through
 * ARouter, with no extras.
 */
package com.zalrivel.tago.viewmodel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.binding.command.Action;

final class DeliveryAddressNavigator implements Action {

    public static final DeliveryAddressNavigator instance = new DeliveryAddressNavigator();

    @Override
    public final void call() {
        ARouter.getInstance().build("/activity/DeliveryAddressActivity").navigation();
    }
}
