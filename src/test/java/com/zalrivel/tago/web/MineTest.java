/*
 * Exercises the 我的 tab and the settings screen on top of WebTest: the account summary logged in,
 * granted and logged out, the pages its entries open, the QR dialog and the call-service dialog.
 * mine() stores privacy as agreed, builds MainActivity and taps 我的; fragment() then finds the
 * MySelfFragment whose binding the tests read. Tests that need data log in and prepare the server
 * through login, address, stub and grant before opening the tab.
 */
package com.zalrivel.tago.web;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.zalrivel.lib.storage.ConfigStore;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.BorrowingBillctivity;
import com.zalrivel.tago.activity.CreditTransparentActivity;
import com.zalrivel.tago.activity.LoginV2Activity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.activity.SettingActivity;
import com.zalrivel.tago.activity.X5WebViewActivity;
import com.zalrivel.tago.binding.MySelfFragmentBinding;
import com.zalrivel.tago.fragment.MySelfFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab and settings. */
public class MineTest extends WebTest {

    /** The 我的 tab of the main screen. */
    private static MainActivity mine() {
        // Stored as agreed so the privacy dialog does not stand over the tab.
        ConfigStore.getInstance(Gota.Companion.getInstance()).put("isPrivacyAgree", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, "我的");
        return main;
    }

    private static MySelfFragment fragment(MainActivity main) {
        // Returns any MySelfFragment, visible or not, and fails if the tab was never created.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MySelfFragment) {
                return (MySelfFragment) f;
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((android.widget.TextView) view).getText().toString();
    }

    /** Badges, greeting and amounts from the three calls; a granted credit shows the name and quota. */
    @Test
    public void accountSummary() throws IOException {
        login("13760000001");
        address();
        // The order placed through this stub is what the unpaid badge counts as 1.
        stub("/stub/order?phone=13760000001&goodsId=101");
        MainActivity main = mine();
        MySelfFragment tab = fragment(main);
        MySelfFragmentBinding b = MySelfFragment.getBinding(tab);
        assertEquals("1", text(MySelfFragment.getUnpaidBadge(tab)));
        assertEquals("Hi，您好", text(b.tvName));
        // Before credit is granted tvActive shows and the employee entry is hidden.
        assertEquals(View.VISIBLE, b.tvActive.getVisibility());
        assertEquals(View.GONE, b.lsvEmployee.getVisibility());
        assertEquals("去还款", text(b.tvRepaymentState));
        assertEquals("0.00", text(b.tvAllRepayment));

        // After granting, switching away and back makes the tab load again, and the same binding b
        // then shows the name with its first character masked and the quota formatted with a
        // thousands separator.
        grant();
        click(main, "首页");
        click(main, "我的");
        assertEquals("Hi，*三", text(b.tvName));
        assertEquals("30,000.00", text(b.tvLendingQuota));
        assertEquals(View.GONE, b.tvActive.getVisibility());
        // Logged in, the quota label opens the credit page; logged out, the same tap opens login
        // below.
        click(main, "可用额度(元)");
        assertEquals(CreditTransparentActivity.class.getName(), started().getComponent().getClassName());
    }

    /** Logged out, nothing is asked, the amounts read "--" and the account entry leads to login. */
    @Test
    public void loggedOutSummary() {
        // No login here, so the tab shows its placeholders.
        MainActivity main = mine();
        MySelfFragmentBinding b = MySelfFragment.getBinding(fragment(main));
        assertEquals("Hi，您好", text(b.tvName));
        assertEquals("--", text(b.tvAllRepayment));
        assertEquals(View.GONE, b.tvActive.getVisibility());
        click(main, "可用额度(元)");
        assertEquals(LoginV2Activity.class.getName(), started().getComponent().getClassName());
    }

    /** Help, coupons, depository and staff pages open in the browser; 我的账单 opens the bills. */
    @Test
    public void minePages() throws IOException {
        login("13760000002");
        // Staff status is set for this user so the 员工专享 entry exists to tap.
        stub("/stub/staff?phone=13760000002");
        MainActivity main = mine();
        String[][] links = {{"帮助中心", "statics/help/question"}, {"我的优惠券", "statics/coupon/my"},
                {"存管信息", "statics/user/depInfo"}, {"员工专享", "statics/interestFree/staffInfos"}};
        // Each pair is a label and a path; the browser screen must get the base host plus that
        // path as its url extra, and the label is the failure message.
        for (String[] link : links) {
            click(main, link[0]);
            Intent page = started();
            assertEquals(X5WebViewActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(link[0], "http://api-qa-01.shop.example/" + link[1], page.getStringExtra("url"));
        }
        click(main, "我的账单");
        assertEquals(BorrowingBillctivity.class.getName(), started().getComponent().getClassName());
    }

    /** A settings label shows the QR code. */
    @Test
    public void qrCode() {
        // SettingActivity is built on its own, without the main screen.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        click(settings, "关注公众号");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A drawable on the iv image means the QR code was put in.
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv)).getDrawable());
    }

    /** With CALL_PHONE granted the service dialog's 确认 dials at once; refused, nothing opens. */
    @Test
    public void callService() {
        MainActivity main = mine();
        // Granted before the tap, so 确认 dials without a permission request in between.
        shadowOf(Gota.Companion.getInstance()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(main, "联系客服");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(find(dialog.getWindow().getDecorView(), "如需帮助请联系客服"));
        click(dialog, "确认");
        // Read from the activity's shadow; the intent must be ACTION_CALL with a tel: URI.
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4000000000", call.getDataString());

        // The permission is taken back and the first dialog dismissed before 联系客服 is tapped again.
        shadowOf(Gota.Companion.getInstance()).denyPermissions(Manifest.permission.CALL_PHONE);
        dialog.dismiss();
        click(main, "联系客服");
        // Robolectric does not answer the request itself, so the refusal is delivered by hand with
        // the code of the last request.
        main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        idle();
        assertFalse(dialog.isShowing());
        // Drains every started intent and fails if any of them is a call.
        for (Intent i = shadowOf(main).getNextStartedActivity(); i != null; i = shadowOf(main).getNextStartedActivity()) {
            assertFalse(Intent.ACTION_CALL.equals(i.getAction()));
        }
    }
}
