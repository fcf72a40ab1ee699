/*
 * Drives the JavaScript bridge the way a loaded page would. Each test opens the browser, calls
 * named handlers through WebTest's call, and checks either the answer or what the handler did
 * natively: the intent it started, the title, the history, a bus event or the login state. WebTest
 * logs out before each test, so tests that need a session log in themselves.
 */
package com.zalrivel.tago.web;

import android.content.Intent;

import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.R;
import com.zalrivel.tago.activity.CashierConsoleActivity;
import com.zalrivel.tago.activity.LoginV2Activity;
import com.zalrivel.tago.activity.MainActivity;
import com.zalrivel.tago.activity.X5WebViewActivity;
import com.zalrivel.tago.model.LoginInfo;
import com.zalrivel.tago.model.UpgradeInfo;
import com.zalrivel.tago.utils.UrlConfig;

import org.json.JSONObject;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A page calls the app through the JavaScript bridge. */
public class WebBridgeTest extends WebTest {

    private static X5WebViewActivity page() {
        return open(new Intent().putExtra("url", UrlConfig.getApiBaseUrl() + "statics/help/question"));
    }

    /** The page reads the access key, the request headers and the device info. */
    @Test
    public void pageReadsSessionAndDevice() throws Exception {
        X5WebViewActivity page = page();
        // With no session the handler gives no new answer, which call reports as null.
        assertNull(call(page, "getAccessKey", ""));

        // Logging in after the page opened shows that the key is read when the handler runs, not
        // when the page loads.
        LoginInfo info = login("13750000001");
        assertEquals(info.getAccess_key(), call(page, "getAccessKey", ""));
        String device = call(page, "getXDeviceInfo", "");
        assertTrue(device, device.endsWith("/android/0/24"));
        // getHeader answers with a JSON object of header names and values; channel only has to
        // exist, and x-device-info must equal getXDeviceInfo's answer.
        JSONObject headers = new JSONObject(call(page, "getHeader", ""));
        assertEquals(info.getAccess_key(), headers.getString("jm-authorization"));
        assertEquals(device, headers.getString("x-device-info"));
        assertEquals("2", headers.getString("access-type"));
        assertEquals("9", headers.getString("x-source-info"));
        assertTrue(headers.has("channel"));
    }

    /** The page opens a tab of the main screen or any route; bad JSON does nothing. */
    @Test
    public void pageOpensNativeScreen() throws Exception {
        login("13750000003");
        X5WebViewActivity page = page();
        // Tab position 3 in params.index comes back as the extra index holding R.id.rb_myself, and
        // the main screen starts with FLAG_ACTIVITY_CLEAR_TOP even though isClearTop was not
        // given.
        call(page, "goToSomewhere", "{\"name\":\"/activity/MainActivity\",\"params\":{\"index\":3}}");
        Intent main = started();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(R.id.rb_myself, main.getIntExtra("index", 0));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // The route's query string becomes extras: orderId=42 arrives as the long 42.
        call(page, "goToSomewhere", "{\"name\":\"/activity/CashierConsoleActivity?orderId=42\",\"params\":{\"isClearTop\":true}}");
        Intent cashier = started();
        assertEquals(CashierConsoleActivity.class.getName(), cashier.getComponent().getClassName());
        assertEquals(42L, cashier.getLongExtra("orderId", 0));
        assertTrue((cashier.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

        // Text that isn't JSON is dropped, and no screen is started.
        call(page, "goToSomewhere", "not json");
        assertNull(shadowOf(Gota.Companion.getInstance()).getNextStartedActivity());
    }

    /** Title, history, refresh event, test answer, no-op and logout. */
    @Test
    public void pageControlsBrowserAndSession() throws Exception {
        login("13750000002");
        X5WebViewActivity page = page();
        call(page, "updateTitle", "我的账单");
        assertEquals("我的账单", page(page).titleView.getText().toString());
        // Two history entries give the WebView a page to go back to, and the shadow counts the
        // goBack that the handler makes.
        web(page).pushEntryToHistory(web(page).getLastLoadedUrl());
        web(page).pushEntryToHistory(UrlConfig.getApiBaseUrl() + "statics/loan/intro");
        call(page, "goBack", "");
        assertEquals(1, web(page).getGoBackInvocations());

        List<Integer> events = new ArrayList<>();
        // Records the error code of each UpgradeInfo posted while subscribed; disposing before the
        // check keeps later posts out of the list.
        Disposable d = EventBus.getDefault().toObservable(UpgradeInfo.class).subscribe(e -> events.add(e.getErrorCode()));
        // pageId 1 posts one UpgradeInfo with code 666 and pageId 0 posts none, so the list ends
        // as [666].
        call(page, "pageRefresh", "{\"params\":{\"pageId\":1}}");
        call(page, "pageRefresh", "{\"params\":{\"pageId\":0}}");
        d.dispose();
        assertEquals(List.of(666), events);

        assertEquals("submitFromWeb exe, response data 中文 from Java", call(page, "submitFromWeb", "{}"));
        assertNull(call(page, "toCashierPage", "{}"));
        assertNull(shadowOf(Gota.Companion.getInstance()).getNextStartedActivity());

        call(page, "logout", "");
        assertFalse(Gota.Companion.getInstance().isLogin());
        assertEquals(LoginV2Activity.class.getName(), started().getComponent().getClassName());
    }
}
