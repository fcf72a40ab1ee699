/*
 * Wraps the ActivityResult permission contract in an Observable. request() returns true at once
 * when every permission is already held. Otherwise it registers a one-off launcher under a fresh
 * key and shows the system prompt. The callback completes a SingleSubject with the outcome.
 */
package com.zalrivel.lib.util.permission;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;
import io.reactivex.subjects.SingleSubject;

/**
 * Asks the user for runtime permissions through the activity. Call on the main thread.
 */
public class PermissionRequester {

    /**
     * Gives each registration a distinct key, so concurrent requests on one registry do not
     * replace each other.
     */
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits true once when all permissions are granted (at once if they already are), else false.
     */
    public Observable<Boolean> request(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= isGranted(permission);
        }
        if (granted) {
            return Observable.just(true);
        }
        SingleSubject<Boolean> result = SingleSubject.create();
        // One-element array so the callback lambda can reach the launcher it is assigned to.
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register(
                "permission_" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> grants) -> {
                    // Registered without a lifecycle owner, so the launcher stays until it is
                    // unregistered here.
                    launcher[0].unregister();
                    // An empty map, as when the prompt is dismissed, gives false; otherwise each
                    // permission must be granted now or already held.
                    boolean all = !grants.isEmpty();
                    for (String permission : permissions) {
                        all &= Boolean.TRUE.equals(grants.get(permission)) || isGranted(permission);
                    }
                    result.onSuccess(all);
                });
        launcher[0].launch(permissions);
        return result.toObservable();
    }
}
