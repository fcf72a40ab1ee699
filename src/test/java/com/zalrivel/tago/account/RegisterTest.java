/*
 * Runs the register tab of the login screen: a full registration, the order of the form's checks,
 * and the two agreement links under the forms. A registration must end on the lock pattern screen
 * with the user's credentials stored. open() switches to the tab and binds the RegisterFragment
 * form; submit() clicks the same label, so it must follow open(). Each SMS code is read back from
 * the stub server after a successful send.
 */
package com.zalrivel.tago.account;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.GotaLockPatternActivity;
import com.zalrivel.tago.activity.LoginV2Activity;
import com.zalrivel.tago.activity.X5WebViewActivity;
import com.zalrivel.tago.binding.RegisterBaseBinding;
import com.zalrivel.tago.fragment.LoginFragment;
import com.zalrivel.tago.fragment.RegisterFragment;
import com.zalrivel.tago.model.LoginInfo;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Registering from the register tab, its checks, and the agreement links. */
public class RegisterTest extends AccountTest {
    static final String PHONE = "13800000022";

    private LoginV2Activity activity;
    private RegisterBaseBinding form;

    private void open() {
        activity = loginScreen();
        // The tab and the submit button share this label; this first click switches to the
        // register form before it is bound.
        click(activity, "注册");
        form = fragment(activity, RegisterFragment.class).binding;
    }

    private void submit() {
        click(activity, "注册");
    }

    @Test
    public void registerLogsInAndOpensThePatternScreen() throws Exception {
        open();
        form.firstEditText.setText(PHONE);
        // Letters and digits, which the form accepts, unlike the digits-only password in
        // registerFormChecks.
        form.secondEditText.setText("abc12345");
        click(activity, "获取验证码");
        assertEquals("验证码发送成功", toast());
        assertTrue(form.btnVerificationCode.isCountingDown());
        // Read back from the stub for this phone and scene 1, after the send above.
        form.thirdEditText.setText(stub("/stub/last-sms?phone=" + PHONE + "&scene=1"));
        form.agreementCheckBox.performClick();
        submit();
        Intent intent = nextFromApp();
        // Registering also logs in: the pattern screen starts, and both loginInfo and access_key
        // are stored.
        assertEquals(GotaLockPatternActivity.class.getName(), intent.getComponent().getClassName());
        LoginInfo stored = ConfigStore.getInstance(Gota.Companion.getInstance()).get("loginInfo", new LoginInfo());
        assertEquals(PHONE, stored.getMobile());
        assertTrue(!ConfigStore.getInstance(Gota.Companion.getInstance()).get("access_key", "").isEmpty());
    }

    @Test
    public void registerFormChecks() {
        open();
        submit();
        assertEquals("请输入手机号", toast());
        // Ten digits, so the format check fails.
        form.firstEditText.setText("1380000002");
        submit();
        assertEquals("手机号格式不正确", toast());
        form.firstEditText.setText(PHONE);
        submit();
        assertEquals("请输入6-16位密码", toast());
        // Eight digits with no letter: long enough, but rejected for lacking a letter.
        form.secondEditText.setText("12345678");
        submit();
        assertEquals("密码必须是8到32位长度，且同时包含数字和字母", toast());
        form.secondEditText.setText("abc12345");
        submit();
        // The form requires that a code has been requested before it checks whether one was typed.
        assertEquals("请先获取短信验证码", toast());
        click(activity, "获取验证码");
        submit();
        assertEquals("请输入短信验证码", toast());
        form.thirdEditText.setText("000000");
        submit();
        // Unlike the login form, this form checks the agreement last, after every field passes.
        assertEquals("请您确认已阅读并签署《购Ta注册及使用协议》《隐私保护政策》", toast());
        assertNull(nextFromApp());
    }

    /** Each title under the form opens its contract in the browser. */
    @Test
    public void agreementLinksOpenTheContracts() {
        activity = loginScreen();
        TextView text = fragment(activity, LoginFragment.class).binding.tvAgreement;
        // The agreement text carries exactly two clickable spans, one for each contract title.
        assertEquals(2, ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length);
        clickLink(activity, "《乐享注册及使用协议》");
        Intent intent = nextFromApp();
        assertEquals(X5WebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The first title opens the web view on contract type 4; the second, reached from the
        // register tab, opens it on type 5.
        assertTrue(intent.getStringExtra("url").endsWith("api/v1/contract/blankContract?contractType=4"));

        // A fresh login screen is switched to the register tab, and the privacy link is clicked
        // from there.
        open();
        clickLink(activity, "《隐私保护政策》");
        assertTrue(nextFromApp().getStringExtra("url").endsWith("api/v1/contract/blankContract?contractType=5"));
    }
}
