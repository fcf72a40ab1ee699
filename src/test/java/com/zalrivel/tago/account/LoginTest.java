/*
 * Drives the login screen's LoginFragment through its password and SMS tabs against the stub
 * server and checks where each attempt leads. Each test that needs a working account first
 * registers the phone. open() sets activity and form, which submit() and the field setters rely
 * on, so it must run first. A successful login is judged by assertPatternScreen, which checks the
 * next started screen and the credentials left in ConfigStore. A failed or incomplete form is
 * judged by the latest toast and by no screen being started.
 */
package com.zalrivel.tago.account;

import android.content.Intent;

import com.haibison.android.lockpattern.LockPatternActivity;
import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.GotaLockPatternActivity;
import com.zalrivel.tago.activity.LoginV2Activity;
import com.zalrivel.tago.binding.LoginBinding;
import com.zalrivel.tago.fragment.LoginFragment;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Logging in with a password or an SMS code, and the form's checks. */
public class LoginTest extends AccountTest {
    static final String PHONE = "13800000011";

    private LoginV2Activity activity;
    private LoginBinding form;

    private void open() {
        activity = loginScreen();
        // The fields are reached through the LoginFragment's binding, so later setText calls act
        // on that fragment's views.
        form = fragment(activity, LoginFragment.class).binding;
    }

    private void submit() {
        click(activity, "登录");
    }

    private static void assertPatternScreen(Intent intent) {
        // Success means the lock pattern screen started in create mode, not any other screen.
        assertEquals(GotaLockPatternActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, intent.getAction());
        // The stored loginInfo must carry the logged-in phone, and its access key must be
        // non-empty and equal to the copy kept on its own under access_key.
        LoginInfo stored = ConfigStore.getInstance(Gota.Companion.getInstance()).get("loginInfo", new LoginInfo());
        assertEquals(PHONE, stored.getMobile());
        assertTrue(!stored.getAccess_key().isEmpty());
        assertEquals(stored.getAccess_key(), ConfigStore.getInstance(Gota.Companion.getInstance()).get("access_key", ""));
    }

    @Test
    public void passwordLoginOpensThePatternScreen() throws Exception {
        registered(PHONE);
        open();
        // On the password tab input5 takes the phone and phoneInput the password, as the names
        // stand.
        form.input5.setText(PHONE);
        form.phoneInput.setText(PASSWORD);
        // The agreement box starts unchecked; without this click submit only shows the agreement
        // reminder, as passwordFormChecks shows.
        form.agreementCheckBox.performClick();
        submit();
        assertPatternScreen(nextFromApp());
    }

    @Test
    public void smsLoginOpensThePatternScreen() throws Exception {
        registered(PHONE);
        open();
        click(activity, "验证码登录");
        form.input2.setText(PHONE);
        // The picture code is whatever the stub reports as its last captcha; it must be set before
        // the SMS code is requested, since smsFormChecks shows the request is refused without it.
        form.input3.setText(stub("/stub/last-captcha"));
        click(activity, "获取验证码");
        assertEquals("验证码发送成功", toast());
        assertTrue(form.btnVerificationCode.isCountingDown());
        // The SMS code is read back from the stub for this phone and scene 6, after the send above
        // succeeded.
        form.input6.setText(stub("/stub/last-sms?phone=" + PHONE + "&scene=6"));
        form.agreementCheckBox.performClick();
        submit();
        assertPatternScreen(nextFromApp());
    }

    @Test
    public void wrongPasswordShowsTheReasonAndAsksForThePicture() throws Exception {
        registered(PHONE);
        open();
        form.input5.setText(PHONE);
        form.phoneInput.setText("abc99999");
        form.agreementCheckBox.performClick();
        // The picture-code row stays hidden until a login fails.
        assertEquals(android.view.View.GONE, form.rlPswVerification.getVisibility());
        submit();
        assertEquals("手机号或密码错误", toast());
        assertEquals(android.view.View.VISIBLE, form.rlPswVerification.getVisibility());
        // the picture code is now demanded
        submit();
        // Resubmitting the same form is now stopped by the required picture code, so no screen
        // starts.
        assertEquals("请输入图形验证码", toast());
        assertNull(nextFromApp());
        // with the new picture's code and the right password it goes through
        form.input4.setText(stub("/stub/last-captcha"));
        form.phoneInput.setText(PASSWORD);
        submit();
        assertPatternScreen(nextFromApp());
    }

    @Test
    public void passwordFormChecks() {
        open();
        submit();
        // The checks run in a fixed order: agreement first, then phone, then password; each toast
        // appears only once the earlier condition is met.
        assertEquals("请您确认已阅读并签署《乐享注册及使用协议》《隐私保护政策》", toast());
        form.agreementCheckBox.performClick();
        submit();
        assertEquals("请输入手机号", toast());
        form.input5.setText(PHONE);
        submit();
        assertEquals("请输入6-16位密码", toast());
        assertNull(nextFromApp());
    }

    @Test
    public void smsFormChecks() throws Exception {
        open();
        click(activity, "验证码登录");
        click(activity, "获取验证码");
        assertEquals("请输入手机号", toast());
        // Ten digits, so it fails the format check, where the empty field above failed the
        // presence check.
        form.input2.setText("2380000001");
        click(activity, "获取验证码");
        assertEquals("请输入正确的手机号", toast());
        form.input2.setText(PHONE);
        click(activity, "获取验证码");
        // A valid phone still needs the picture code before any SMS is sent.
        assertEquals("请输入验证码", toast());
        form.agreementCheckBox.performClick();
        form.input3.setText("1234");
        // With the agreement and picture code set, the missing SMS code is the only failure left,
        // and no screen starts.
        submit();
        assertEquals("请输入短信验证码", toast());
        assertNull(nextFromApp());
    }
}
