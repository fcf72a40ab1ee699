package com.zalrivel.lib.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The contacts permission that the credit forms need (the contact is picked from the phone
 * book).
 */
public final class PermissionUtils {

    private static final String[] PERMISSIONS = {Manifest.permission.READ_CONTACTS};
    private static final int REQUEST_CODE = 1001;

    private static boolean asked;

    private PermissionUtils() {
    }

    /**
     * true while a permission still has to be granted.
     */
    public static boolean check(Activity activity) {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Asks for the permissions from the activity that shows view.
     */
    public static void request(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            asked = true;
            ActivityCompat.requestPermissions((Activity) context, PERMISSIONS, REQUEST_CODE);
        }
    }

    /**
     * true when the permissions were asked for and are still not granted.
     */
    public static boolean isDenied(Activity activity) {
        return asked && check(activity);
    }

    /**
     * Shows the tip view that explains the missing permission.
     */
    public static void showTip(View tip) {
        tip.setVisibility(View.VISIBLE);
    }
}
