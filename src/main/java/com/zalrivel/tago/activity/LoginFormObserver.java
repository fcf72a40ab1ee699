/*
 * Copies a received login form into the activity and then re-selects the current login tab.
 */
package com.zalrivel.tago.activity;

import com.zalrivel.tago.model.LoginForm;

final class LoginFormObserver<T> implements io.reactivex.functions.Consumer<LoginForm> {
    final LoginV2Activity activity;

    @Override
    public final void accept(LoginForm loginForm) {
        this.activity.setPhone(loginForm.getPhone());
        this.activity.setPassword(loginForm.getPassword());
        this.activity.setCaptcha(loginForm.getCaptcha());
        // Runs after the three setters, so the tab dispatch sees the new phone, password and
        // captcha.
        LoginV2Activity.dispatchTabSelected(this.activity, this.activity.getLoginPageIndex());
    }

    LoginFormObserver(LoginV2Activity loginV2Activity) {
        this.activity = loginV2Activity;
    }
}
