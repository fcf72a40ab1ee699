/*
 * Base view model that reaches its UI only through the lifecycle owner its host stores in
 * UiChange. Navigation resolves that owner to an Activity, either directly or through a fragment's
 * getActivity, and does nothing when none is found. When the view model is cleared, it drops every
 * EventBus token registration made with itself as owner.
 */
package com.zalrivel.lib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zalrivel.lib.bus.EventBus;

/**
 * View model of a BaseActivity or BaseBindingFragment. Its host (the lifecycle owner in getUC())
 * starts screens for it and shows loading while getUC().getLoadingEvent() is true. The lifecycle
 * callbacks of IBaseViewModel follow the host's lifecycle.
 */
public class BaseViewModel extends AndroidViewModel implements IBaseViewModel {

    /**
     * One instance per view model; the host sets its owner before calling any navigation method.
     */
    private final UiChange uc = new UiChange();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UiChange getUC() {
        return uc;
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        // A flags value of 0 adds no intent flags, so this is a plain start.
        startActivity(clz, bundle, 0);
    }

    /**
     * Starts clz from the host with the extras in bundle (may be null) and the given intent flags.
     */
    public void startActivity(Class<?> clz, Bundle bundle, int flags) {
        Activity activity = hostActivity();
        // With no host yet, or a fragment already detached, the call is dropped silently rather
        // than failing.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // addFlags ORs these bits into the intent's existing flags, so 0 leaves them unchanged.
        intent.addFlags(flags);
        activity.startActivity(intent);
    }

    /**
     * Shows the fragment over the host activity's content; Back returns.
     */
    public void startFragment(Class<? extends Fragment> clz) {
        Activity activity = hostActivity();
        // The instanceof check also rejects null. The fragment replaces whatever is in the content
        // root and is pushed onto the back stack under its class name, so Back pops it.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, clz, null)
                    .addToBackStack(clz.getName())
                    .commit();
        }
    }

    public void finish() {
        Activity activity = hostActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    public void dismissLoading() {
        // setValue must run on the main thread; this method only hides loading, so showing it is
        // up to code that sets true on getLoadingEvent.
        uc.loadingEvent.setValue(false);
    }

    /**
     * Called by the host once its views are set up; subscribe to the bus here.
     */
    public void registerRxBus() {
    }

    /**
     * Called by the host when it is destroyed.
     */
    public void removeRxBus() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Removes the token registrations this view model owns, so the process-wide bus keeps no
        // actions for a cleared instance; Rx subscriptions are not touched here.
        EventBus.getDefault().unregister(this);
    }

    private Activity hostActivity() {
        // The host stores this owner in onCreate for an activity or in onViewCreated for a
        // fragment; it is null before that.
        LifecycleOwner owner = uc.lifecycleOwner;
        if (owner instanceof Activity) {
            return (Activity) owner;
        }
        if (owner instanceof Fragment) {
            // getActivity may return null once the fragment is detached.
            return ((Fragment) owner).getActivity();
        }
        return null;
    }

    /**
     * What the host reads and sets: the loading flag and the host itself.
     */
    public static final class UiChange {

        /**
         * Starts with no value, so the host's observer is not called until something sets one.
         */
        private final MutableLiveData<Boolean> loadingEvent = new MutableLiveData<>();
        /**
         * Not final, and set only from this package by the base host classes.
         */
        private LifecycleOwner lifecycleOwner;

        /**
         * true shows the host's loading indicator, false hides it.
         */
        public MutableLiveData<Boolean> getLoadingEvent() {
            return loadingEvent;
        }

        public LifecycleOwner getLifecycleOwner() {
            return lifecycleOwner;
        }

        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            this.lifecycleOwner = lifecycleOwner;
        }
    }
}
