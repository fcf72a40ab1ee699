/*
 * Hands an apk file to the system package installer through a content uri.
 */
package com.zalrivel.lib.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public final class ApkInstaller {

    private ApkInstaller() {
    }

    /**
     * Opens the system installer for the apk, shared through the app's FileProvider.
     */
    public static void install(Activity activity, File apk) {
        // The authority is the app id plus ".provider", so AppUtils.init must have run with the id
        // the FileProvider is declared under.
        Uri uri = FileProvider.getUriForFile(activity, AppUtils.getAppId() + ".provider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
