package com.zalrivel.lib.net.callback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Subscriber of a request: the body goes to onSuccess, a failure's message to onError(String)
 * unchanged (for the app's ApiException that is the server's message, "" for a relogin).
 */
public abstract class HttpCallback<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        String message = e.getMessage();
        onError(message == null ? "" : message);
    }

    @Override
    public void onComplete() {
    }

    protected void onSuccess(T t) {
    }

    protected void onError(String msg) {
    }

    protected boolean interceptError() {
        return false;
    }

    protected boolean isSticky() {
        return false;
    }
}
