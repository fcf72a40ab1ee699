package com.zalrivel.tago.web;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.FileProvider;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.AppStartActivity;
import com.zalrivel.tago.activity.LoginV2Activity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.model.UpdateEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check, the update dialog and the APK download. */
public class UpdateTest extends WebTest {

    /** The main screen, reported on top by the system. */
    private static MainActivity main() {
        Gota app = Gota.Companion.getInstance();
        ConfigStore.getInstance(app).put("isPrivacyAgree", true);
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, MainActivity.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(top));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** The splash checks the version; the main screen it leads to shows what the server published. */
    private static MainActivity splash() {
        shadowOf(Gota.Companion.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Robolectric.buildActivity(AppStartActivity.class).setup();
        idle();
        return main();
    }

    /** Drops the screens started so far up to the first one matching. */
    private static Intent startedWith(String action) {
        for (Intent i = started(); ; i = started()) {
            if (action.equals(i.getAction() != null ? i.getAction() : i.getComponent().getClassName())) {
                return i;
            }
        }
    }

    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "版本更新"));
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** An optional update can be put off; the same version again shows nothing. */
    @Test
    public void optionalUpdate() throws IOException {
        stub("/stub/version?code=5&message=bugfix");
        MainActivity main = splash();
        Dialog dialog = updateDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "bugfix"));
        click(dialog, "我知道了");
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());

        EventBus.getDefault().postSticky(new UpdateEntity(0, "", "", false));
        idle();
        assertFalse(dialog.isShowing());
    }

    /** A forced update offers 退出, which closes the app. */
    @Test
    public void forcedUpdate() throws IOException {
        stub("/stub/version?code=6&forced=1");
        MainActivity main = splash();
        click(updateDialog(), "退出");
        assertTrue(main.isFinishing());
    }

    /** Storage refused: the progress closes and the update dialog is back. */
    @Test
    public void storageRefused() throws IOException {
        stub("/stub/version?code=7");
        MainActivity main = splash();
        Dialog update = updateDialog();
        click(update, "立即下载");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(progress.isShowing());
        assertTrue(update.isShowing());
    }

    /** An update without a download URL (an API answer 8008) downloads nothing and shows no progress. */
    @Test
    public void noDownloadUrl() throws InterruptedException {
        shadowOf(Gota.Companion.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        EventBus.getDefault().postSticky(new UpdateEntity(8, "", "", false));
        main();
        click(updateDialog(), "立即下载");
        Thread.sleep(200);
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A failed download logs out with a toast; a finished one opens the installer and closes the app. */
    @Test
    public void download() throws Exception {
        login("13770000001");
        shadowOf(Gota.Companion.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        stub("/stub/version?code=9");
        MainActivity main = splash();
        String proxyPort = System.getProperty("http.proxyPort");
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        try {
            click(updateDialog(), "立即下载");
            waitFor(() -> "下载安装包失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("http.proxyPort", proxyPort);
        }
        assertFalse(Gota.Companion.getInstance().isLogin());
        startedWith(LoginV2Activity.class.getName());

        Robolectric.buildActivity(AppStartActivity.class).setup();
        idle();
        // As on a device, the public Download folder lies in the external storage that FileProvider
        // shares from (Robolectric puts them apart; FileProvider keeps the roots it read first).
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        click(updateDialog(), "立即下载");
        waitFor(() -> main.isFinishing());
        Intent install = startedWith(Intent.ACTION_VIEW);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.zalrivel.tago.provider/download/gota-9.apk", install.getDataString());
        File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "gota-9.apk");
        assertEquals(64 * 1024, apk.length());
    }
}
