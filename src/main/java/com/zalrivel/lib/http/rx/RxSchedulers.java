/*
 * Supplies ObservableTransformers that run a request's subscription on the io scheduler and
 * deliver its events on the main thread. Some variants add a loading flag, a dialog, or an end
 * tied to a lifecycle. The loading and dialog variants hook doOnSubscribe and doFinally around
 * that scheduler pair. bindLifecycle ends the stream with takeUntil on a one-shot Observable that
 * fires on the owner's ON_DESTROY.
 */
package com.zalrivel.lib.http.rx;

import android.app.Dialog;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for requests: work on the io scheduler, results on the main thread.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * loading is true from subscription until the request ends or is disposed; null shows
     * nothing.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(MutableLiveData<Boolean> loading) {
        if (loading == null) {
            return applySchedulers();
        }
        // doOnSubscribe runs on the subscribing thread, hence set() choosing setValue or
        // postValue; doFinally follows observeOn, so after completion or an error it runs on the
        // main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> set(loading, true))
                .doFinally(() -> set(loading, false));
    }

    /**
     * The dialog shows from subscription until the request ends or is disposed.
     */
    public static <T> ObservableTransformer<T, T> withLoading(Dialog dialog) {
        // show() runs on the subscribing thread, so subscribe from the main thread.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> dialog.show())
                .doFinally(dialog::dismiss);
    }

    /**
     * The request is disposed when owner is destroyed; a null owner binds nothing.
     */
    public static <T> ObservableTransformer<T, T> bindLifecycle(LifecycleOwner owner) {
        if (owner == null) {
            return applySchedulers();
        }
        // On destroy, takeUntil disposes the request and completes downstream rather than
        // signalling an error.
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(destroyed(owner));
    }

    private static Observable<Lifecycle.Event> destroyed(LifecycleOwner owner) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            Lifecycle lifecycle = owner.getLifecycle();
            // A destroyed owner never sends ON_DESTROY again, so the event is sent at once and the
            // request ends immediately.
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    emitter.onNext(event);
                }
            };
            lifecycle.addObserver(observer);
            // Removes the observer once takeUntil disposes this source, so the lifecycle does not
            // keep it after the request.
            emitter.setCancellable(() -> lifecycle.removeObserver(observer));
        }).subscribeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(AndroidSchedulers.mainThread());
    }

    private static void set(MutableLiveData<Boolean> liveData, boolean value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            liveData.setValue(value);
        } else {
            liveData.postValue(value);
        }
    }
}
