/*
 * Forwards each emitted integer to the login activity's tab dispatch, so the tab shown follows the
 * observed value.
 */
package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

final class LoginStatusObserver<T> implements Observer<Integer> {

    final LoginV2Activity activity;

    LoginStatusObserver(LoginV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Integer integer) {
        LoginV2Activity.dispatchTabSelected(activity, integer);
    }
}
