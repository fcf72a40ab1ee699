/*
 * Checks the test screen reached from the login screen's divider, and the server environment it
 * writes to ConfigStore's Test section and to UrlConfig. These values outlive a test and decide
 * the base URL of later tests, so backToQa resets them after each one.
 */
package com.zalrivel.tago.account;

import android.content.Intent;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.LoginV2Activity;
import com.zalrivel.tago.activity.TestActivity;
import com.zalrivel.tago.activity.X5WebViewActivity;
import com.zalrivel.tago.binding.ActivityTestKotlinBinding;
import com.zalrivel.tago.fragment.LoginFragment;
import com.zalrivel.tago.utils.UrlConfig;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The test screen and the server environment it stores. */
public class TestScreenTest extends AccountTest {

    @After
    public void backToQa() {
        // Restores baseUrlType 3 and testChannel 1 in the stored Test section, and the channel in
        // UrlConfig itself, so the next test starts from the same environment.
        ConfigStore.getInstance(Gota.Companion.getInstance()).putInt("Test", "baseUrlType", 3);
        ConfigStore.getInstance(Gota.Companion.getInstance()).putInt("Test", "testChannel", 1);
        UrlConfig.INSTANCE.setTestChannel(1);
    }

    @Test
    public void dividerUnderLoginOpensTheTestScreen() {
        LoginV2Activity login = loginScreen();
        fragment(login, LoginFragment.class).binding.divider.performClick();
        idle();
        assertEquals(TestActivity.class.getName(), nextFromApp().getComponent().getClassName());
    }

    @Test
    public void switchStoresTheChosenEnvironment() {
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        idle();
        ActivityTestKotlinBinding binding = screen.binding;
        // The screen opens with the test environment option checked.
        assertEquals(R.id.rb_test, binding.radioGroup.getCheckedRadioButtonId());
        // Spinner position 2 is stored as channel 3 straight away, and the API base moves to that
        // channel's host without the switch button being pressed.
        binding.firstSpinner.setSelection(2);
        idle();
        assertEquals(3, ConfigStore.getInstance(screen).getInt("Test", "testChannel", 0));
        assertTrue(UrlConfig.getApiBaseUrl().startsWith("http://api-qa-03."));

        // Choosing the gray option and switching stores baseUrlType 2 and changes the base URL. It
        // also opens a web page and finishes the screen.
        click(screen, "灰度");
        click(screen, "切换环境");
        assertEquals(2, ConfigStore.getInstance(screen).getInt("Test", "baseUrlType", 0));
        assertEquals("https://api-gray.shop.example/", UrlConfig.getApiBaseUrl());
        Intent page = nextFromApp();
        assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
