/*
 * Checks the app's start: the splash screen's routing and its wait for the phone-state answer, the
 * privacy dialog on the main screen, the bottom tabs and the double-Back exit. State kept in
 * ConfigStore (loginInfo, isPrivacyAgree) decides what the screens do, so tests write it before
 * building an activity. runSplash grants READ_PHONE_STATE, runs AppStartActivity, advances the
 * looper five seconds and returns the next screen started on the application.
 */
package com.zalrivel.tago.start;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.AppStartActivity;
import com.zalrivel.tago.activity.GotaLockPatternActivity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.fragment.CategoryFragment;
import com.zalrivel.tago.fragment.HomePageFragment;
import com.zalrivel.tago.fragment.LoanFragment;
import com.zalrivel.tago.fragment.MySelfFragment;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start, privacy dialog, tabs, double Back. */
public class StartTest extends AppTest {

    private Intent runSplash() {
        // Granted up front so the splash has nothing to ask and can finish within the idle below.
        shadowOf(Gota.Companion.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class).setup();
        // Five seconds of looper time must cover the splash's delayed steps; the next assert fails
        // if it has not finished by then.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.get().isFinishing());
        // Read from the application's shadow, which hands back the oldest started intent not yet
        // taken.
        return shadowOf(Gota.Companion.getInstance()).getNextStartedActivity();
    }

    @Test
    public void splashGoesToMainWithoutSessionAndToPatternWithOne() {
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());

        // This stored login is what makes the second splash run route to the pattern screen
        // instead of the main one.
        LoginInfo info = new LoginInfo("stored-key", false, "13800000000", "", 1, "", true, "", false);
        ConfigStore.getInstance(Gota.Companion.getInstance()).put("loginInfo", info);
        assertEquals(GotaLockPatternActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    /** The logo animation starts once READ_PHONE_STATE is answered, however long the user takes. */
    @Test
    public void splashWaitsForThePhoneStateAnswer() {
        ActivityController<AppStartActivity> splash = Robolectric.buildActivity(AppStartActivity.class).setup();
        // Without the grant the splash is still there after the same five seconds, which is the
        // wait under test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(splash.get().isFinishing());
        shadowOf(Gota.Companion.getInstance()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Robolectric does not answer permission requests itself, so the answer is delivered by
        // hand with the code of the activity's last request.
        splash.get().onRequestPermissionsResult(shadowOf(splash.get()).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.READ_PHONE_STATE}, new int[] {PackageManager.PERMISSION_GRANTED});
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.get().isFinishing());
    }

    /**
     * Takes whatever dialog Robolectric recorded last and fails unless it is showing.
     */
    private Dialog privacyDialog(MainActivity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        return dialog;
    }

    @Test
    public void privacyAcceptedIsStoredAndNotAskedAgain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = privacyDialog(main);
        click(dialog, "同意");
        assertTrue(ConfigStore.getInstance(main).get("isPrivacyAgree", false));

        // reset clears the recorded latest dialog, so null afterwards means the second main screen
        // opened none.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void privacyDeclinedClosesEveryScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(privacyDialog(main), "不同意并退出");
        assertTrue(main.isFinishing());
        // Read with a default of false, so a declined dialog must leave the flag unset or false.
        assertFalse(ConfigStore.getInstance(main).get("isPrivacyAgree", false));
    }

    /**
     * Returns the first visible fragment, or null; tabs hidden by a switch are skipped.
     */
    private Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void tabsOpenTheirFragments() {
        // Stored as agreed so no privacy dialog sits over the tabs.
        ConfigStore.getInstance(Gota.Companion.getInstance()).put("isPrivacyAgree", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(shown(main) instanceof HomePageFragment);
        // tabs and kinds are parallel: tapping tabs[i] must show an instance of kinds[i], and the
        // last pair returns to 首页.
        String[] tabs = {"分类", "借钱", "我的", "首页"};
        Class<?>[] kinds = {CategoryFragment.class, LoanFragment.class, MySelfFragment.class, HomePageFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(main, tabs[i]);
            assertTrue(kinds[i].getSimpleName(), kinds[i].isInstance(shown(main)));
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        ConfigStore.getInstance(Gota.Companion.getInstance()).put("isPrivacyAgree", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first Back only shows the toast; the second follows at once, inside the two seconds,
        // and finishes the activity.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
