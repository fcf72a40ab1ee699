/*
 * Hosts a Tencent X5 web view reached through the /activity/X5WebActivity route. ARouter injects
 * url, type, protocol and product type in initData. initView sets up the back button and
 * configures the web view. It then either loads the url with extra headers or, when a type is
 * present, hands type and url to the view model, and finally registers the JS bridge handlers.
 * filePathCallback, uploadMessage and cameraFilePath hold a pending file pick, which
 * onActivityResult answers once and then clears. onDestroy tears the web view down before the
 * activity is destroyed.
 */
package com.zalrivel.tago.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalrivel.lib.util.AppUtils;
import com.zalrivel.lib.util.DialogBuilder;
import com.zalrivel.tago.R;
import com.zalrivel.tago.binding.WebBrowserBinding;
import com.zalrivel.tago.enums.LoanType;
import com.zalrivel.tago.viewmodel.WebViewModel;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/activity/X5WebActivity")
public class X5WebViewActivity extends BaseGotaActivity<WebBrowserBinding, WebViewModel> {
    /**
     * Set by ARouter injection and overwritten in loadUrlFromIntent; it stays null when no url
     * extra was passed.
     */
    @Autowired
    String url;

    @Autowired
    String type = "";

    @Autowired
    String resultContentProtocol = "";

    /**
     * Defaults to the type of LoanType.CASH; injection keeps this default when the prodectType
     * extra is missing.
     */
    @Autowired
    int productType = LoanType.CASH.getType();

    /**
     * Camera results come back under 500 and file results under 501. onActivityResult branches on
     * these, so they must match the codes used when those activities are started.
     */
    private final int cameraRequestCode = 500;

    private final int fileRequestCode = 501;

    /**
     * The base user agent, captured from the settings only while empty, so the suffix is always
     * appended to the original string.
     */
    private String userAgent;

    /**
     * Appended after a space to the base user agent; an empty suffix leaves the agent unchanged.
     */
    private String userAgentSuffix = "shop_app";

    /**
     * Built once in the constructor, before any view exists, and attached to the web view in
     * configureWebSettings.
     */
    private WebChromeClient chromeClient;

    /** 5.0以上回调使用 **/
    ValueCallback<Uri[]> filePathCallback;

    /** 5.0以下回调使用 **/
    ValueCallback<Uri> uploadMessage;

    /** 打开相机保存的照片 **/
    String cameraFilePath;

    /**
     * Holds the chooser dialog so onActivityResult can dismiss it after a pick.
     */
    private MaterialDialog dialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_web_x5;
    }

    @Override
    public int getPageType() {
        return 3;
    }

    public X5WebViewActivity() {
        chromeClient = new X5WebViewChromeClient(this);
    }

    private void configureWebSettings() {
        WebSettings webSettings = binding.browserWeb.getSettings();

        webSettings.setAllowFileAccess(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDisplayZoomControls(false);
        // This later call overrides the earlier setSupportZoom(true), so zoom support ends up off.
        webSettings.setSupportZoom(false);
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // App cache, database and geolocation data live in private app directories created by
        // getDir with mode 0 (MODE_PRIVATE).
        webSettings.setAppCachePath(getDir("appcache", 0).getPath());
        webSettings.setDatabasePath(getDir("databases", 0).getPath());
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        webSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        int sysVersion = Build.VERSION.SDK_INT;

        // Because the agent is read only while empty, repeated calls produce the same "original
        // shop_app" string instead of stacking suffixes.
        if (TextUtils.isEmpty(userAgent)) {
            userAgent = webSettings.getUserAgentString();
        }
        if (!TextUtils.isEmpty(userAgentSuffix)) {
            webSettings.setUserAgentString(new StringBuffer().append(userAgent).append(" ").append(userAgentSuffix).toString());
        }

        binding.browserWeb.setWebChromeClient(chromeClient);

        // createInstance must run before getInstance, or CookieSyncManager throws.
        CookieSyncManager.createInstance(this);
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Called only from onDestroy. It stops loading, swaps in a tiny blank document, clears caches,
     * history, views and SSL choices, then destroys the web view and drops its clients, so the web
     * view must not be used afterwards.
     */
    private void releaseWebView() {
        binding.browserWeb.stopLoading();
        binding.browserWeb.loadData("<a></a>", "text/html", "utf-8");

        binding.browserWeb.clearCache(true);
        binding.browserWeb.clearHistory();

        binding.browserWeb.destroyDrawingCache();
        binding.browserWeb.removeAllViews();
        binding.browserWeb.clearView();
        binding.browserWeb.clearDisappearingChildren();

        binding.browserWeb.freeMemory();

        binding.browserWeb.clearFocus();
        binding.browserWeb.clearMatches();
        binding.browserWeb.clearSslPreferences();

        binding.browserWeb.destroy();
        binding.browserWeb.setWebChromeClient(null);
        binding.browserWeb.setWebViewClient(null);

    }

    /**
     * Fades the progress bar from opaque to transparent over 200 ms; HideWebViewAnimationListener
     * receives the animation events.
     */
    final void hideOverlay() {
        AlphaAnimation loadingAnimation = new AlphaAnimation(1, 0);
        loadingAnimation.setDuration(200);
        loadingAnimation.setAnimationListener(new HideWebViewAnimationListener(this));
        binding.progressBar.startAnimation(loadingAnimation);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Puts the back drawable at the left of the back button with 10 px padding and paints the
     * title bar color5.
     */
    private void setupBackButton() {
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.back);
        binding.backButton.setCompoundDrawablePadding(10);
        binding.backButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        binding.titleBar.setBackgroundResource(R.color.color5);
    }

    /**
     * Each registerHandler maps a name that page JavaScript calls to a handler built with this
     * activity; pageRefresh, for example, goes to WebPageCloseHandler. Renaming a key breaks the
     * pages that call it.
     */
    private void registerJsBridge() {
        binding.browserWeb.registerHandler("toCashierPage", new JsBridgeNoopHandler(this));
        binding.browserWeb.registerHandler("getAccessKey", new AccessKeyJsHandler(this));
        binding.browserWeb.registerHandler("getHeader", new DeviceInfoJsHandler(this));
        binding.browserWeb.registerHandler("ocrResult", new CardBindWebHandler(this));
        binding.browserWeb.registerHandler("getXDeviceInfo", new AppInfoWebHandler(this));
        binding.browserWeb.registerHandler("goBack", new WebGoBackHandler(this));
        binding.browserWeb.registerHandler("updateTitle", new WebTitleHandler(this));
        binding.browserWeb.registerHandler("logout", new WebLogoutHandler(this));
        binding.browserWeb.registerHandler("goToSomewhere", new WebNavigateHandler(this));
        binding.browserWeb.registerHandler("submitFromWeb", new WebSubmitHandler(this));
        binding.browserWeb.registerHandler("pageRefresh", new WebPageCloseHandler(this));
    }

    /**
     * Shows a two-option list dialog, camera or album, whose clicks go to X5WebMenuClickListener.
     * autoDismiss is off, so a pick leaves the dialog open until onActivityResult dismisses it;
     * X5WebDismissListener handles its dismissal.
     */
    final void showChooserDialog() {
        String[] options = new String[]{
                "拍照",
                "相册"
        };
        List<String> titles = Arrays.asList(options);
        MaterialDialog.Builder builder = DialogBuilder.createListDialog(this, "选择", titles, new X5WebMenuClickListener(this));
        builder.autoDismiss(false);
        builder.backgroundColorRes(R.color.color1);
        builder.titleColorRes(R.color.color4);
        builder.contentColorRes(R.color.color4);
        builder.itemsColorRes(R.color.color4);

        dialog = builder.build();
        dialog.setOnDismissListener(new X5WebDismissListener(this));
        dialog.show();
    }

    /**
     * Fades the progress bar in from transparent to opaque over 200 ms and makes it visible.
     */
    final void showOverlay() {
        AlphaAnimation loadingAnimation = new AlphaAnimation(0, 1);
        loadingAnimation.setDuration(200);
        binding.progressBar.startAnimation(loadingAnimation);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the file and camera codes are handled here; any other code falls through to the
        // dialog dismissal below.
        if (requestCode == fileRequestCode || requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Above API 21 the array callback filePathCallback is answered; API 21 and below
                // use the single-Uri uploadMessage.
                if (Build.VERSION.SDK_INT > 21) {
                    if (filePathCallback == null) {
                        return;
                    }

                    Uri[] result = null;
                    // A file pick turns the intent's data string into one Uri. A missing intent or
                    // a null string leaves result null.
                    if (requestCode == fileRequestCode) {
                        if (data != null) {
                            String dataString = data.getDataString();
                            if (dataString != null) { result = new Uri[]{Uri.parse(dataString)}; }
                        }
                    } else if (requestCode == cameraRequestCode) {
                        if (!TextUtils.isEmpty(cameraFilePath)) {
                            // The camera path is turned into a content Uri through FileProvider
                            // with authority appId + ".provider", which must match the provider
                            // the app declares or the call throws.
                            result = new Uri[]{FileProvider.getUriForFile(this, AppUtils.getAppId() + ".provider", new File(cameraFilePath))};
                        }
                    }

                    // The callback is answered exactly once, even with null so the page's request
                    // completes, and then cleared so a later result cannot reuse it.
                    filePathCallback.onReceiveValue(result);
                    filePathCallback = null;
                } else {
                    if (uploadMessage == null) {
                        return;
                    }

                    if (requestCode == fileRequestCode) {
                        if (data != null) {
                            uploadMessage.onReceiveValue(data.getData());
                        } else {
                            uploadMessage.onReceiveValue(null);
                        }
                    } else if (requestCode == cameraRequestCode) {
                        if (!TextUtils.isEmpty(cameraFilePath)) {
                            // On the older path the raw file path is parsed as a Uri instead of
                            // going through FileProvider.
                            uploadMessage.onReceiveValue(Uri.parse(cameraFilePath));
                        } else {
                            uploadMessage.onReceiveValue(null);
                        }
                    }
                    uploadMessage = null;
                }
            } else {
                //取消掉之前的请求
                if (filePathCallback != null) {
                    // A cancelled or failed pick answers whichever callback is pending with null
                    // and clears it.
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }

                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
            }
        }

        // The chooser is dismissed after every result, including unrelated request codes, because
        // autoDismiss was turned off.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        if (binding.browserWeb.canGoBack()) {
            binding.browserWeb.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        releaseWebView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        // The view model's url LiveData is observed by X5WebTitleObserver for the activity's
        // lifecycle.
        viewModel.getUrlLiveData().observe(this, new X5WebTitleObserver(this));
    }

    public void setupListeners() {
        setupBackButton();
        binding.backButton.setOnClickListener(new X5WebBackClickListener(this));
    }

    /**
     * Overwrites url with the intent extra and loads it with the extra headers; a missing extra
     * leaves the page unloaded.
     */
    private void loadUrlFromIntent(Intent intent) {
        url = intent.getStringExtra("url");
        if (url == null) return;
        loadUrlWithHeaders(url);
    }

    @Override
    public void initView() {
        super.initView();
        setupListeners();
        // Settings are applied before any load call, so the user agent and chrome client take
        // effect for the first request.
        configureWebSettings();

        type = getIntent().getStringExtra("type");
        // A null or empty type loads the url directly. Otherwise type and url go to the view
        // model's onBindTypeSelected, and nothing is loaded here.
        if (TextUtils.isEmpty(type)) {
            loadUrlFromIntent(getIntent());
        } else {
            viewModel.onBindTypeSelected(type, url);
        }
        registerJsBridge();
    }

    @Override
    public void initData() {
        super.initData();
        // Fills the Autowired fields through X5WebViewActivity$$ARouter$$Autowired.
        ARouter.getInstance().inject(this);
    }

    /**
     * A null map loads without extra headers; loadUrlWithHeaders always passes a non-null map.
     */
    private void loadUrlWithParams(String url, Map<String, String> params) {
        if (params == null) {
            binding.browserWeb.loadUrl(url);
        } else {
            binding.browserWeb.loadUrl(url, params);
        }
    }

    /**
     * Every load sends a fixed Referer header, plus Result-Content-Protocol when
     * resultContentProtocol is non-empty. With the default empty value, only Referer is sent.
     */
    void loadUrlWithHeaders(String url) {
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "https://web-qa.shop.example");
        if (!TextUtils.isEmpty(resultContentProtocol)) {
            extraHeaders.put("Result-Content-Protocol", resultContentProtocol);
        }
        loadUrlWithParams(url, extraHeaders);
    }
}
