/*
 * Shared setup and helpers for the app's Robolectric tests. Before each class, one StubServer is
 * started or reused and set as the HTTP proxy. Before each test, ARouter is pointed at the current
 * application, the Rx schedulers are made synchronous and the server's state is reset. Helpers
 * drive screens as a user does and talk to the server directly; login leaves the app holding the
 * user's session. A typical test logs in, opens a screen, taps, then checks the started intent or
 * the server's answer.
 */
package com.zalrivel.tago;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: Robolectric creates Gota from the manifest; the app reaches the
 * stand-in server as its HTTP proxy (QA hosts, plain http); RxJava runs each request at once
 * and main-thread work is run with idle().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startServer() throws IOException {
        // The server is started only once per JVM and shared by every test class; a port of 0 asks
        // the system for a free one.
        if (StubServer.getPort() <= 0) {
            StubServer.start(0);
        }
        // Set for every class, so the app's http requests reach the server whichever test class
        // runs first.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(StubServer.getPort()));
    }

    @Before
    public void resetServer() throws Exception {
        // ARouter initialises once per class loader and keeps the first test's application; the
        // screens it starts must go to this test's.
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        // The field is static, hence the null target; the reflective write replaces the
        // application kept from an earlier test.
        context.set(null, Gota.Companion.getInstance());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Clears the server's recorded state so data a previous test created there doesn't leak
        // into this one.
        stub("/stub/reset");
    }

    @After
    public void resetSchedulers() {
        // Restores the default schedulers so the trampoline set before each test doesn't outlive
        // it.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** Runs what is queued on the main thread. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The next screen the app started. A gated route passes ARouter's interceptors on its own
     * threads first, so this waits for it in real time (a bounded wait between idles).
     */
    protected static Intent started() {
        // Up to 100 rounds of idle followed by a 50 ms sleep, about five seconds of real time,
        // before failing; an interrupt also fails the test.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent intent = shadowOf(Gota.Companion.getInstance()).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no screen started");
    }

    /** Taps the control of the screen that shows text, as a user does. */
    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    protected static void click(Dialog dialog, String text) {
        click(dialog.getWindow().getDecorView(), text);
    }

    /** Taps the last view under root that shows text, or the nearest parent that takes taps. */
    protected static void click(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text);
        }
        // Climbs from the text to the first ancestor that has a click listener or is clickable, as
        // a tap on a label inside a row reaches the row.
        while (!view.hasOnClickListeners() && !view.isClickable()) {
            view = (View) view.getParent();
        }
        // A view that has a listener but isn't clickable would ignore a real tap, so it fails here
        // as well.
        if (!view.isClickable()) {
            throw new AssertionError(text + " can't be tapped");
        }
        view.performClick();
        idle();
    }

    protected static View find(View root, String text) {
        // Depth-first search in which a later match overwrites an earlier one, so when several
        // shown views read text exactly, the last in drawing order is returned.
        View found = null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())
                && root.isShown()) {
            found = root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                found = v != null ? v : found;
            }
        }
        return found;
    }

    /**
     * Taps the link (a clickable span) of a shown text that reads text, as LinkMovementMethod passes a
     * finger's tap on to it (Robolectric lays text out by style runs, so a touch point can't be aimed).
     */
    protected static void clickLink(Activity activity, String text) {
        if (!link(activity.getWindow().getDecorView(), text)) {
            throw new AssertionError("no tappable link reads " + text);
        }
        idle();
    }

    private static boolean link(View root, String text) {
        // Only shown TextViews using LinkMovementMethod count, since only those pass a tap on to
        // their spans; their text is then a Spanned.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getMovementMethod() instanceof LinkMovementMethod) {
            Spanned s = (Spanned) ((TextView) root).getText();
            for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
                // The characters a span covers must equal text exactly; the first such span found
                // in the tree gets onClick.
                if (text.contentEquals(s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)))) {
                    span.onClick(root);
                    return true;
                }
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (link(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** The stand-in server's path prefix of the credit and loan API. */
    protected static final String P = "gouta_instalment/app/";
    /** The access key of the user that login() logged in last. */
    protected static String key = "";

    /** Registers phone, logs in with its password and keeps the login as the login screen does. */
    protected static LoginInfo login(String phone) throws IOException {
        // Sends a code, reads it back through the server's last-sms hook and registers phone with
        // it, all as tagged calls that answer with the bare payload.
        call("POST", "sms/send?type=1&mobile=" + phone, true);
        String code = stub("/stub/last-sms?phone=" + phone);
        call("POST", "register/smsVerify/v2?password=abc12345&mobile=" + phone + "&mobileCode=" + code, true);
        // The login payload maps onto LoginInfo; its access key becomes key, so later call()
        // requests act as this user.
        LoginInfo info = new Gson().fromJson(call("POST", "login?password=abc12345&username=" + phone, true), LoginInfo.class);
        key = info.getAccess_key();
        Gota app = Gota.Companion.getInstance();
        // Saving access_key and loginInfo and setting the user info leaves the app logged in, as
        // after a real login.
        ConfigStore.getInstance(app).put("access_key", key);
        ConfigStore.getInstance(app).put("loginInfo", info);
        app.setUserInfo(info);
        return info;
    }

    /** A call to the stand-in server as the user; returns the payload of its answer. */
    protected static JsonObject call(String method, String pathAndQuery, boolean tagged) throws IOException {
        // NO_PROXY sends the request straight to the server rather than through the proxy
        // properties set for the app.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + stubserver.StubServer.getPort()
                + "/" + pathAndQuery).openConnection(Proxy.NO_PROXY);
        c.setRequestMethod(method);
        // Sent on every call; it stays empty until login() sets key.
        c.setRequestProperty("jm-authorization", key);
        if (tagged) {
            c.setRequestProperty("zalrivel", "1");
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("data");
            // Tagged calls return the answer's data object. Untagged ones unwrap one level
            // further, so {"data":{"content":{"id":1}}} yields {"id":1}.
            return tagged ? data : data.getAsJsonObject("content");
        }
    }

    protected static String enc(String s) {
        // UTF-8 form encoding for query values; for example, "a b" becomes a+b.
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** Runs the main thread for the given time (delayed refreshes, animations). */
    protected static void idleFor(long millis) {
        // Runs the tasks due within millis of virtual time, then whatever became runnable at the
        // new time.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        idle();
    }

    /** Calls one of the stand-in server's /stub/ hooks and returns its answer. */
    protected static String stub(String pathAndQuery) throws IOException {
        // pathAndQuery must begin with a slash. Unlike call, this method adds none and sends no
        // user headers.
        try (InputStream in = new URL("http://127.0.0.1:" + StubServer.getPort() + pathAndQuery)
                .openConnection(java.net.Proxy.NO_PROXY).getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
