/*
 * Helpers for the browser tests: open the browser activity, reach its binding and shadow WebView,
 * call bridge handlers and read their answers, and set up server-side data. freshApp runs before
 * each test, so each one starts logged out with ARouter bound to the current application.
 */
package com.zalrivel.tago.web;

import android.content.Intent;
import android.webkit.WebView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.tago.AppTest;
import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.X5WebViewActivity;
import com.zalrivel.tago.binding.WebBrowserBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Tests of the web pages, the Mine tab, settings and update, as a user meets them. */
abstract class WebTest extends AppTest {

    /** The user's credit application, asked for and granted on the server (instalment line 30000). */
    static void grant() throws IOException {
        // Every later request names the applyId from this first answer, and ids pairs it with the
        // user id read from the app's current session.
        int applyId = call("POST", P + "credit/v1/apply", false).get("applyId").getAsInt();
        String ids = "userId=" + Gota.Companion.getInstance().getUserInfo().getUserId() + "&applyId=" + applyId;
        call("POST", P + "credit/v1/apply/basicInfo?applyId=" + applyId + "&name=%E5%BC%A0%E4%B8%89"
                + "&idCard=110101199001011234&creditData=%7B%22contactMobile%22%3A%2213900000000%22%2C%22contactName%22%3A%22a%22%7D", false);
        call("GET", P + "verify/v1/token?" + ids, false);
        call("POST", P + "credit/v1/apply/submit?applyId=" + applyId, false);
        call("GET", P + "credit/v1/apply/status?" + ids, false);
    }

    /** The browser as a link opens it. */
    static X5WebViewActivity open(Intent intent) {
        // setup runs the activity through create, start, resume and visible; idle follows before
        // the caller looks at the page.
        X5WebViewActivity page = Robolectric.buildActivity(X5WebViewActivity.class, intent).setup().get();
        idle();
        return page;
    }

    static WebBrowserBinding page(X5WebViewActivity page) {
        return (WebBrowserBinding) page.binding;
    }

    static ShadowWebView web(X5WebViewActivity page) {
        return shadowOf((WebView) page(page).browserWeb.getView());
    }

    /** Calls a bridge handler as a page does and returns what it answered (null: no answer). */
    static String call(X5WebViewActivity page, String handler, String data) throws JSONException {
        // The bridge answers by evaluating JavaScript, so an answer shows only as a change in the
        // last evaluated script; every call uses the id cb1, and an answer identical to the
        // previous one also reads as null.
        String before = web(page).getLastEvaluatedJavascript();
        page(page).browserWeb.callHandler(handler, data, "cb1");
        idle();
        String js = web(page).getLastEvaluatedJavascript();
        if (js == null || js.equals(before)) {
            return null;
        }
        assertEquals("WebViewJavascriptBridge.answer(\"cb1\",", js.substring(0, js.indexOf(',') + 1));
        // The text between the first '(' and the last character holds the answer's two arguments,
        // so WebViewJavascriptBridge.answer("cb1","ok") becomes the array ["cb1","ok"] and gives
        // "ok".
        return new JSONArray("[" + js.substring(js.indexOf('(') + 1, js.length() - 1) + "]").getString(1);
    }

    /**
     * Each test starts logged out, with routes that start screens from this test's application:
     * the settings store and ARouter outlive the application between tests.
     */
    @Before
    public void freshApp() {
        Gota.Companion.getInstance().logout(false);
        ARouter.getInstance().destroy();
        ARouter.init(Gota.Companion.getInstance());
    }

    /** A delivery address for the user, so that orders can be placed for them. */
    static void address() throws IOException {
        call("POST", "gouta/api/v1/addr/loan/add?receiverMobile=13900000000&receiverName=a&receiverProvince=110000"
                + "&receiverCity=110100&receiverDistrict=110105&receiverAddress=a", false);
    }
}
