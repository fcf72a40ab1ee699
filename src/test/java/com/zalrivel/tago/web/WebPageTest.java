/*
 * Checks pages of the in-app browser as a user reaches them: from a settings row, from a link in
 * the card-binding agreement, or from an intent with a url extra. Through the shadow WebView each
 * test reads what was loaded and with which headers, and it feeds the chrome client's title,
 * progress and file-chooser callbacks to see how the activity reacts.
 */
package com.zalrivel.tago.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.zalrivel.tago.Gota;
import com.zalrivel.tago.activity.AddBankCardActivity;
import com.zalrivel.tago.activity.SettingActivity;
import com.zalrivel.tago.activity.X5WebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pages in the app's browser. */
public class WebPageTest extends WebTest {

    /**
     * Opens the browser with the very intent that settings started, so the url and extras are the
     * ones the app chose; fails if the row started another screen.
     */
    private static X5WebViewActivity fromSettings(String label) {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        click(settings, label);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(X5WebViewActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** About us opens with the page headers; the page's title and progress show; back closes. */
    @Test
    public void aboutUsPage() {
        X5WebViewActivity page = fromSettings("关于我们");
        assertEquals("http://api-qa-01.shop.example/statics/aboutUs", web(page).getLastLoadedUrl());
        assertEquals("https://web-qa.shop.example", web(page).getLastAdditionalHttpHeaders().get("Referer"));

        WebView view = (WebView) page(page).browserWeb.getView();
        // Feeds the chrome client what the engine would send while loading: the title goes to the
        // title view, and a progress of 30 shows the bar at 30.
        web(page).getWebChromeClient().onReceivedTitle(view, "关于我们");
        web(page).getWebChromeClient().onProgressChanged(view, 30);
        assertEquals("关于我们", page(page).titleView.getText().toString());
        assertEquals(View.VISIBLE, page(page).progressBar.getVisibility());
        assertEquals(30, page(page).progressBar.getProgress());

        page(page).backButton.performClick();
        assertTrue(page.isFinishing());
    }

    /** The protocol list; a payment page carries its Result-Content-Protocol header. */
    @Test
    public void protocolListAndPaymentHeader() {
        X5WebViewActivity page = fromSettings("用户协议");
        assertEquals("http://api-qa-01.shop.example/statics/protocol/list", web(page).getLastLoadedUrl());

        // The resultContentProtocol extra is sent as the Result-Content-Protocol header with the
        // load.
        X5WebViewActivity pay = open(new Intent().putExtra("url", "http://api-qa-01.shop.example/stub/page/pay")
                .putExtra("resultContentProtocol", "gota://pay"));
        assertEquals("gota://pay", web(pay).getLastAdditionalHttpHeaders().get("Result-Content-Protocol"));
    }

    /** A file input gets the picked file; cancelling the picker sends nothing. */
    @Test
    public void uploadFile() {
        shadowOf(Gota.Companion.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        X5WebViewActivity page = open(new Intent().putExtra("url", "http://api-qa-01.shop.example/statics/apply/idcard"));
        WebView view = (WebView) page(page).browserWeb.getView();
        // Arrays let the lambdas, which can capture only effectively final locals, hand back what
        // the callback got; answered tells a callback given null apart from one never called.
        Uri[][] got = new Uri[2][];
        boolean[] answered = new boolean[2];

        // Returning true means the browser took the request, so by WebChromeClient's rule the
        // callback must then be called once, with null to cancel.
        assertTrue(web(page).getWebChromeClient().onShowFileChooser(view, uris -> {
            got[0] = uris;
            answered[0] = true;
        }, null));
        // Choosing the album starts ACTION_GET_CONTENT for a result; an OK result with one content
        // uri reaches the page as a one-element array, and the chooser dialog is closed.
        click(ShadowDialog.getLatestDialog(), "相册");
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/1")}, got[0]);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        web(page).getWebChromeClient().onShowFileChooser(view, uris -> {
            got[1] = uris;
            answered[1] = true;
        }, null);
        click(ShadowDialog.getLatestDialog(), "相册");
        // A cancelled pick still answers the callback, with null.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(answered[1]);
        assertNull(got[1]);
    }

    /** A contract name in the card-binding agreement opens that contract's template. */
    @Test
    public void contractBeforeAgreeing() throws IOException {
        login("13740000001");
        AddBankCardActivity card = Robolectric.buildActivity(AddBankCardActivity.class,
                new Intent().putExtra("type", 1)).setup().get();
        idle();
        clickLink(card, "《银行卡绑定协议》");
        X5WebViewActivity page = open(started());
        String url = web(page).getLastLoadedUrl();
        // Only the prefix is fixed; the contractTypeId value itself is not checked.
        assertTrue(url, url.startsWith("http://api-qa-01.shop.example/statics/protocol/template?contractTypeId="));
    }
}
