/*
 * Tests X5WebViewActivity on two pages: the ID card page, whose JavaScript bridge reports an OCR
 * result, and the depository account page, whose URL is chosen after syncCredit has cached the
 * user's credit state. page() reaches the web view through the activity's binding, cast to the
 * browser layout's binding.
 */
package com.zalrivel.tago.credit;

import android.content.Intent;
import android.webkit.WebView;

import com.zalrivel.tago.activity.AddBankCardActivity;
import com.zalrivel.tago.activity.X5WebViewActivity;
import com.zalrivel.tago.binding.WebBrowserBinding;
import com.zalrivel.tago.utils.UrlConfig;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ID card page and the depository account page. */
public class CardWebTest extends CreditTest {

    private static WebBrowserBinding page(X5WebViewActivity a) {
        return (WebBrowserBinding) a.binding;
    }

    /** Once the page has the ID card, a missing repayment card is bound next. */
    @Test
    public void verifyIdCard() throws Exception {
        login("13730000001");
        syncCredit();
        X5WebViewActivity a = open(X5WebViewActivity.class, new Intent()
                .putExtra("url", UrlConfig.getApiBaseUrl() + "statics/apply/idcard").putExtra("prodectType", 1));
        // The ID card is recorded after the page is open, so the app only finds it once the
        // ocrResult handler fires.
        stub("/stub/idcard?phone=13730000001");
        // Empty arguments are enough here; the handler's effect is checked only through the screen
        // it starts.
        page(a).browserWeb.callHandler("ocrResult", "", "");
        // idle runs the handler's follow-up work on the main looper before the started screen is
        // read.
        idle();
        // The card screen gets type 1, the same value the page was opened with as prodectType.
        assertEquals(1, started(AddBankCardActivity.class).getIntExtra("type", 0));
        assertTrue(a.isFinishing());
    }

    /** With no depository account yet, the page that opens one is loaded. */
    @Test
    public void openDepository() throws Exception {
        login("13730000002");
        syncCredit();
        X5WebViewActivity a = open(X5WebViewActivity.class, new Intent().putExtra("type", "depository"));
        // Robolectric's shadow of the underlying WebView records the last URL loaded, so the URL
        // can be checked without rendering anything.
        String url = shadowOf((WebView) page(a).browserWeb.getView()).getLastLoadedUrl();
        // The URL is also the failure message, so a mismatch shows what was loaded.
        assertTrue(url, url.contains("stub/page/depository"));
        assertTrue(url, url.contains("businessType=Instalment"));
    }
}
