/*
 * Robolectric tests that drive GotaLockPatternActivity through creating a gesture pattern,
 * unlocking with the pattern or a fingerprint, and logging out from the lock screen. Each test
 * first logs in through LoginApi and stores the result in ConfigStore the same way the login
 * screen does. Most tests then set the pattern with patternSet and answer its fingerprint question
 * before they open the compare screen. nextFromApp hands out started screens in order, so each
 * test drains the Main screen opened after setup before it asserts on the next screen.
 */
package com.zalrivel.tago.account;

import android.app.Activity;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.haibison.android.lockpattern.LockPatternActivity;
import com.haibison.android.lockpattern.utils.AlpSettings;
import com.zalrivel.lib.http.ApiClient;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.GotaLockPatternActivity;
import com.zalrivel.tago.activity.LoginV2Activity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.activity.SettingActivity;
import com.zalrivel.tago.api.LoginApi;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The gesture pattern and fingerprint unlock, and the lock screen's logout. */
public class LockTest extends AccountTest {
    /**
     * The lock screen later shows this number masked as 138****0033, keeping the first three and
     * last four digits.
     */
    static final String PHONE = "13800000033";
    /**
     * Cell indices passed to draw; the wrong attempts below use 0, 4, 8, which differs from this.
     */
    static final int[] PATTERN = {0, 1, 2, 5};

    private Gota app;

    @Before
    public void device() {
        // Runs before each test, so the key store is in place before any screen starts.
        DeviceKeyStore.install();
        app = Gota.Companion.getInstance();
    }

    /** A login kept as the login screen keeps it (access_key, token, loginInfo). */
    private LoginInfo loggedIn() throws Exception {
        // The number is registered first, so the password login below is accepted.
        registered(PHONE);
        HashMap<String, Object> form = new HashMap<>();
        form.put("username", PHONE);
        form.put("password", PASSWORD);
        form.put("captcha", "");
        // blockingFirst waits for the first emission of the login Observable, so the keys below
        // are stored before any screen starts.
        LoginInfo info = ApiClient.create(LoginApi.class).loginWithPassword(form).blockingFirst();
        ConfigStore.getInstance(app).put("access_key", info.getAccess_key());
        ConfigStore.getInstance(app).put("token", info.getToken());
        ConfigStore.getInstance(app).put("loginInfo", info);
        return info;
    }

    private GotaLockPatternActivity lock(String action) {
        // The action selects the mode, such as create or compare, and the component pins
        // GotaLockPatternActivity.
        Intent intent = new Intent(action, null, app, GotaLockPatternActivity.class);
        // setup() runs create, start and resume, and idle() then lets posted work such as dialogs
        // and fingerprint listening settle before the screen is returned.
        GotaLockPatternActivity lock = Robolectric.buildActivity(GotaLockPatternActivity.class, intent).setup().get();
        idle();
        return lock;
    }

    private static String title(Activity lock) {
        return ((TextView) lock.findViewById(R.id.lockPatternTitleTV)).getText().toString();
    }

    private static void assertMainOpened(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    /** Setting the pattern, up to the question about fingerprints. */
    private LoginInfo patternSet() throws Exception {
        LoginInfo info = loggedIn();
        GotaLockPatternActivity lock = lock(LockPatternActivity.ACTION_CREATE_PATTERN);
        // The first draw only leads to the confirm title; the pattern is kept only after the
        // second, matching draw.
        draw(patternView(lock), PATTERN);
        assertEquals("请再次绘制手势密码", title(lock));
        draw(patternView(lock), PATTERN);
        assertTrue(dialogText().contains("手势密码设置成功，是否启用指纹解锁"));
        return info;
    }

    private void fingerprint(boolean matches) {
        // The Robolectric shadow answers the authentication that the screen started, so the screen
        // must already be listening when this runs.
        ShadowFingerprintManager manager = Shadow.extract(app.getSystemService(FingerprintManager.class));
        if (matches) {
            manager.authenticationSucceeds();
        } else {
            manager.authenticationFails();
        }
        idle();
    }

    @Test
    public void patternSetAfterLoginOpensMain() throws Exception {
        LoginInfo info = patternSet();
        clickInDialog("取消");
        // After 取消 the stored flag is 2; after 启用 it is 1.
        assertEquals(2, (int) ConfigStore.getInstance(app).get("isDeblocking", 0));
        assertMainOpened(nextFromApp());
        assertEquals(info.getUserId(), app.getUserInfo().getUserId());
        assertNotNull(app.getCreditUserInfo());
        // The pattern is saved per user, under the key prefix plus the user id.
        assertNotNull(ConfigStore.getInstance(app).get("alp.pkey.sys.pattern_" + info.getUserId(), null));
    }

    @Test
    public void secondDrawMustMatch() throws Exception {
        loggedIn();
        GotaLockPatternActivity lock = lock(LockPatternActivity.ACTION_CREATE_PATTERN);
        draw(patternView(lock), PATTERN);
        draw(patternView(lock), 0, 4, 8, 7);
        assertEquals("设置失败，请重新设置手势密码", title(lock));
        // A mismatched second draw saves nothing.
        assertNull(AlpSettings.Security.getPattern(app));
    }

    /** The lock screen after five minutes in the background, then the right pattern. */
    @Test
    public void returningAfterFiveMinutesAsksForThePattern() throws Exception {
        patternSet();
        clickInDialog("取消");
        // Drains the Main screen opened after setup, so the next nextFromApp returns only what the
        // return to Settings starts.
        nextFromApp();
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class).setup();
        settings.userLeaving().pause().stop();
        // Moves the background time back 360000 ms, six minutes, which is past the five-minute
        // limit, so resuming Settings asks for the pattern.
        app.setGotoBackGroundTime(app.getGotoBackGroundTime() - 6 * 60 * 1000);
        settings.restart().start().resume();
        Intent intent = nextFromApp();
        assertEquals(GotaLockPatternActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(LockPatternActivity.ACTION_COMPARE_PATTERN, intent.getAction());

        GotaLockPatternActivity lock = Robolectric.buildActivity(GotaLockPatternActivity.class, intent).setup().get();
        idle();
        assertEquals("当前账号：138****0033", ((TextView) lock.findViewById(R.id.tv_phone)).getText().toString());
        draw(patternView(lock), PATTERN);
        assertMainOpened(nextFromApp());
    }

    /** Five wrong patterns log out and lead to the login screen. */
    @Test
    public void fiveWrongPatternsLogOut() throws Exception {
        patternSet();
        clickInDialog("取消");
        nextFromApp();
        GotaLockPatternActivity lock = lock(LockPatternActivity.ACTION_COMPARE_PATTERN);
        draw(patternView(lock), 0, 4, 8);
        // After the first wrong draw, four tries are left; the loop below makes five failures in
        // total.
        assertEquals("图案错误，还可以再试4次", title(lock));
        for (int i = 0; i < 4; i++) {
            draw(patternView(lock), 0, 4, 8);
        }
        assertTrue(dialogText().contains("手势密码错误已达5次"));
        // Logout has already cleared the access key and the saved pattern before the dialog is
        // dismissed.
        assertEquals("", ConfigStore.getInstance(app).get("access_key", ""));
        assertNull(AlpSettings.Security.getPattern(app));
        clickInDialog("我知道了");
        Intent intent = nextFromApp();
        // Skips the other screens that were started; nextFromApp gives null when none are left,
        // which ends the loop and fails the assertion below.
        while (intent != null && !LoginV2Activity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = nextFromApp();
        }
        assertNotNull("login screen", intent);
    }

    /** 启用 after setting the pattern; a touch registers the finger and goes on to Main. */
    @Test
    public void fingerprintTurnedOnAfterThePattern() throws Exception {
        patternSet();
        clickInDialog("启用");
        assertEquals(1, (int) ConfigStore.getInstance(app).get("isDeblocking", 0));
        // The fingerprint dialog is still open and waiting for a touch.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        fingerprint(true);
        // The finger registration stored both values before Main opened.
        assertNotNull(ConfigStore.getInstance(app).get("data", null));
        assertNotNull(ConfigStore.getInstance(app).get("IV", null));
        assertMainOpened(nextFromApp());
    }

    /** The lock screen listens for the finger; a wrong one is told, a right one unlocks. */
    @Test
    public void fingerprintUnlocks() throws Exception {
        patternSet();
        clickInDialog("取消");
        nextFromApp();
        // Sets the flag that 启用 would set, so the compare screen listens for a finger without the
        // enable dialog.
        ConfigStore.getInstance(app).put("isDeblocking", 1);
        lock(LockPatternActivity.ACTION_COMPARE_PATTERN);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        fingerprint(false);
        assertEquals("指纹验证不正确", toast());
        // A wrong finger only shows a toast and starts no screen.
        assertNull(nextFromApp());
        fingerprint(true);
        assertMainOpened(nextFromApp());
    }

    /** From the lock screen: 使用其他账号登录 logs out and opens the login screen. */
    @Test
    public void otherAccountLogsOut() throws Exception {
        patternSet();
        clickInDialog("取消");
        nextFromApp();
        GotaLockPatternActivity lock = lock(LockPatternActivity.ACTION_COMPARE_PATTERN);
        click(lock, "使用其他账号登录");
        assertEquals(LoginV2Activity.class.getName(), nextFromApp().getComponent().getClassName());
        // The lock screen finishes itself, so Back cannot return to it after logout.
        assertTrue(lock.isFinishing());
        assertEquals("", ConfigStore.getInstance(app).get("access_key", ""));
        assertFalse(GotaLockPatternActivity.isLoggedIn());
    }
}
