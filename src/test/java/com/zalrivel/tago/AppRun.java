/*
 * Drives a full app start in Robolectric against StubServer and prints the visible text of each
 * screen it reaches: the splash, the main screen, any privacy dialog and then each bottom tab in
 * turn. Requests reach the server through the HTTP proxy properties. RxJava work runs
 * synchronously, so each looper step finishes the requests it triggers. The run asserts nothing;
 * its output is one line of text per screen.
 */
package com.zalrivel.tago;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (Gota from the manifest, then the launcher activity) against the
 * stand-in server, and prints what each screen shows: `mvn -q test -Dtest=AppRun
 * [-Dstub.port=8089]`. Without stub.port it starts its own stand-in server. Not part of the
 * test suite (its name is no test name).
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() throws IOException {
        // stub.port names a server that is already running. The default 0 means there is none, so
        // one is started on a free port chosen by the system and its port is read back.
        int port = Integer.getInteger("stub.port", 0);
        if (port == 0) {
            StubServer.start(0);
            port = StubServer.getPort();
        }
        // The proxy properties make the app's plain http requests, whatever host they name, go to
        // that server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        // Trampoline runs Rx io and main-thread work at once on the calling thread, so a request
        // and its result handling finish before the next step.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Granted before the splash starts, so the app doesn't stop to ask for the phone-state
        // permission.
        shadowOf(Gota.Companion.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        Activity splash = Robolectric.buildActivity(com.zalrivel.tago.activity.AppStartActivity.class).setup().get();
        print(splash, splash.getWindow().getDecorView());
        // Advances the main looper by five seconds of virtual time, enough to run the splash's
        // delayed work that starts the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(Gota.Companion.getInstance()).getNextStartedActivity();
        // Building MainActivity from the splash's own intent passes on any extras the splash set.
        Activity main = Robolectric.buildActivity(com.zalrivel.tago.activity.MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        print(main, main.getWindow().getDecorView());
        // A dialog still showing here is taken as the privacy prompt; tapping its action button
        // dismisses it so the tabs can be reached.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            print(main, privacy.getWindow().getDecorView());
            ((Button) privacy.findViewById(R.id.btn_dialog_action)).performClick();
        }
        RadioGroup tabs = main.findViewById(R.id.rg_tab);
        // Visits each tab, ending on home, and gives each one virtual second to finish loading
        // before printing.
        for (int tab : new int[] {R.id.rb_category, R.id.rb_loan, R.id.rb_myself, R.id.rb_home}) {
            tabs.check(tab);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(main, main.getWindow().getDecorView());
        }
    }

    private static void print(Activity activity, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        // Joins the texts with " | ", which gives one output line per screen.
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        // isShown also fails when an ancestor is hidden, so a hidden subtree's texts are skipped;
        // newlines are flattened so each screen stays on one line.
        if (view.getVisibility() != View.VISIBLE || !view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
