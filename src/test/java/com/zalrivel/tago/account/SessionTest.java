/*
 * Covers the end of a session: logging out from Settings, Settings with no user, and the relogin
 * dialog that an expired session raises over the top screen. Before each test the phone is
 * registered, and a login reply fetched straight from the stub server is stored the way the login
 * screen stores it, in ConfigStore and on the Gota instance. An expired session is made by telling
 * the stub server to drop it and then making any API call. onTop must run first so that the dialog
 * is raised over the screen under test.
 */
package com.zalrivel.tago.account;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.zalrivel.lib.http.ApiClient;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.GotaLockPatternActivity;
import com.zalrivel.tago.activity.LoginV2Activity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.activity.SettingActivity;
import com.zalrivel.tago.api.LoanApi;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from Settings, and the relogin asked for by an expired session. */
public class SessionTest extends AccountTest {
    static final String PHONE = "13800000044";

    private Gota app;

    @Before
    public void loggedIn() throws Exception {
        registered(PHONE);
        app = Gota.Companion.getInstance();
        // The reply's data object deserialises straight into LoginInfo; its access key is stored
        // both on its own and inside loginInfo, matching what LoginTest checks after a real login.
        LoginInfo info = new Gson().fromJson(stubLogin(), LoginInfo.class);
        ConfigStore.getInstance(app).put("access_key", info.getAccess_key());
        ConfigStore.getInstance(app).put("loginInfo", info);
        app.setUserInfo(info);
    }

    private static String stubLogin() throws Exception {
        // Posts the credentials to the stub server's login path on its own port, bypassing any
        // proxy, and returns only the data member of the JSON reply, as a string.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:"
                + stubserver.StubServer.getPort() + "/login?username=" + PHONE + "&password=" + PASSWORD)
                .openConnection(java.net.Proxy.NO_PROXY);
        c.setRequestMethod("POST");
        c.setRequestProperty("zalrivel", "1");
        try (java.io.InputStream in = c.getInputStream()) {
            // The body is read whole and decoded as UTF-8 before it is parsed.
            return com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), "UTF-8"))
                    .getAsJsonObject().get("data").toString();
        }
    }

    /** The screen the system reports on top (UIUtils asks the activity manager). */
    private static void onTop(Activity activity) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // A single task whose top activity is the given screen replaces the shadow's task list, so
        // any lookup of the top screen finds it.
        task.topActivity = activity.getComponentName();
        shadowOf(activity.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
    }

    /** Any call after the server dropped the session. */
    private static void expiredCall() throws Exception {
        stub("/stub/expire?phone=" + PHONE);
        // The error the call ends in is swapped for an empty stream, so subscribe gets no
        // unhandled error; idle() then runs the main looper so the dialog appears.
        ApiClient.create(LoanApi.class).getQuotaInfo().onErrorResumeNext(io.reactivex.Observable.empty()).subscribe();
        idle();
    }

    private static String nextScreen() {
        Intent intent = nextFromApp();
        // Null when the app started nothing more, so a caller can loop until the queue runs out.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void settingsLogoutReturnsToMain() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        // The logout button shows only while a user is set, which loggedIn() provides.
        assertEquals(View.VISIBLE, settings.binding.btnLogout.getVisibility());
        click(settings, "退出登录");
        Intent intent = nextFromApp();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Logout returns to MainActivity with CLEAR_TOP, finishes Settings, clears the user and
        // leaves access_key empty.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(settings.isFinishing());
        assertNull(app.getUserInfo());
        assertEquals("", ConfigStore.getInstance(app).get("access_key", ""));
    }

    @Test
    public void settingsHideLogoutWhenLoggedOut() {
        // The user is cleared before the screen is built, so the button starts hidden.
        app.setUserInfo(null);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.binding.btnLogout.getVisibility());
    }

    @Test
    public void expiredSessionAsksToLogInAgain() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        // The dialog follows the screen reported on top, so this must come before the expired
        // call.
        onTop(settings);
        expiredCall();
        assertTrue(dialogText().contains("登录已失效请重新登录"));
        clickInDialog("确定");
        assertEquals(LoginV2Activity.class.getName(), nextScreen());
        assertTrue(settings.isFinishing());
        assertNull(app.getUserInfo());
    }

    @Test
    public void expiredSessionOnTheLockScreenLeadsToLogin() throws Exception {
        // The lock screen is opened in compare mode rather than the create mode used after a
        // login.
        Intent intent = new Intent(GotaLockPatternActivity.ACTION_COMPARE_PATTERN, null, app, GotaLockPatternActivity.class);
        GotaLockPatternActivity lock = Robolectric.buildActivity(GotaLockPatternActivity.class, intent).setup().get();
        idle();
        onTop(lock);
        expiredCall();
        assertTrue(dialogText().contains("登录已失效请重新登录"));
        clickInDialog("确定");
        String screen = nextScreen();
        // Leaving the lock screen may start other screens first, so intents are skipped until
        // LoginV2Activity; if the queue runs out, screen becomes null and the assertion below
        // fails.
        while (screen != null && !screen.equals(LoginV2Activity.class.getName())) {
            screen = nextScreen();
        }
        assertEquals(LoginV2Activity.class.getName(), screen);
        assertTrue(lock.isFinishing());
    }
}
