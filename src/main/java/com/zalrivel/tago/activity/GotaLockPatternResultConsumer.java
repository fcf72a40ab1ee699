/*
 * Hands an UpgradeInfo from an RxJava stream to the lock pattern screen's handleReloginError. This
 * happens only while ActivityUtils reports that screen as active and it is not finishing, so
 * results that arrive after it closes are dropped.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.model.UpgradeInfo;
import com.zalrivel.tago.utils.ActivityUtils;

class GotaLockPatternResultConsumer implements io.reactivex.functions.Consumer<UpgradeInfo> {
    GotaLockPatternResultConsumer(GotaLockPatternActivity activity) {
        this.activity = activity;
    }

    final GotaLockPatternActivity activity;

    @Override
    public void accept(UpgradeInfo upgradeInfo) throws java.lang.Exception {
        if (ActivityUtils.isActive(activity, activity.getComponentName().getClassName())
                && !activity.isFinishing()) {
            activity.handleReloginError(upgradeInfo);
        }
    }
}
