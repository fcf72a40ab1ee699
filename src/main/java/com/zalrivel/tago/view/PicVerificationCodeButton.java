/*
 * A button that, when startCountdown is called, disables itself, clears its text and requests a
 * captcha from LoginApi, handing the result to CaptchaResultCallback created with this button. The
 * loading flag blocks overlapping requests: it is set before the request and cleared only through
 * setLoading.
 */
package com.zalrivel.tago.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.zalrivel.lib.http.ApiClient;
import com.zalrivel.lib.net.builder.RequestBuilder;
import com.zalrivel.lib.net.interceptor.impl.ContextInterceptor;
import com.zalrivel.lib.http.rx.RxSchedulers;
import com.zalrivel.tago.api.LoginApi;
import com.zalrivel.tago.utils.UrlConfig;

public class PicVerificationCodeButton extends AppCompatButton {
    boolean loading = false;
    Context context;

    public PicVerificationCodeButton(Context context) {
        this(context, null);
    }


    public PicVerificationCodeButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public PicVerificationCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        this.context = context;
    }

    /**
     * A new client is built on every call, with the web base URL and an interceptor holding the
     * stored context. Schedulers are applied before subscribing.
     */
    private void fetchVerificationCode() {
        RequestBuilder builder = ApiClient.builder();
        builder.baseUrl(UrlConfig.getWebBaseUrl());
        builder.addInterceptor(new ContextInterceptor(context));
        builder.create(LoginApi.class)
                .getCaptcha().compose(RxSchedulers.applySchedulers()).subscribe(new CaptchaResultCallback(this));
    }

    public void startCountdown() {
        // Calls made while a request is pending are ignored.
        if (loading) {
            return;
        }
        loading = true;
        setEnabled(false);
        setText("");
        fetchVerificationCode();
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
