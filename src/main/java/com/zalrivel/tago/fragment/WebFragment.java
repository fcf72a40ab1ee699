/*
 * Fragment that hosts an X5 web view with pull-to-refresh, a progress bar and a JavaScript bridge.
 * initView reads the arguments, builds the refresh header and listeners, configures the web
 * settings, loads the URL and registers the bridge handlers, in that order, then subscribes to
 * UpgradeInfo events, which onDestroyView disposes. Helper classes share state through
 * package-private fields: ScrollListener writes canRefresh and RefreshChecker reads it, while
 * pageTitle decides whether page titles are shown. Portal data is fetched on request and stored on
 * the shared Gota instance.
 */
package com.zalrivel.tago.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;

import com.zalrivel.lib.base.BaseViewModel;
import com.zalrivel.lib.bus.EventBus;
import com.zalrivel.lib.http.ApiClient;
import com.zalrivel.lib.http.rx.RxSchedulers;
import com.zalrivel.tago.R;
import com.zalrivel.tago.api.LoginApi;
import com.zalrivel.tago.binding.BrowserBinding;
import com.zalrivel.tago.model.UpgradeInfo;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;

public class WebFragment extends BaseFragment<BrowserBinding, BaseViewModel> {

    boolean canRefresh = false;                         //页面是否可以刷新（在顶部时可以下拉刷新）
    String pageTitle = "";                              //页面标题
    private String userAgent;                                   //用户代理
    private String defaultUserAgent;                            //默认的用户代理
    /**
     * Attached to the web view in setupWebSettings, so its progress and title callbacks start only
     * after that point.
     */
    private WebChromeClient chromeClient = new WebChromeClientImpl(this);
    /**
     * Subscription to UpgradeInfo events, held so that onDestroyView can dispose it and stop
     * PortalRefreshConsumer from touching a released binding.
     */
    private Disposable upgradeDisposable;

    @Override
    public void initView() {
        super.initView();
        // Arguments must be read first, because setupRefreshHeader shows pageTitle and
        // setupWebSettings appends userAgent; the fragment therefore needs an arguments bundle.
        readArguments(this.getArguments());
        setupRefreshHeader();
        setupWebSettings();
        // The load comes after the settings, so the first request already has JavaScript, storage
        // and the user agent configured.
        loadUrlFromArgs(this.getArguments());
        bindJsHandlers();
        upgradeDisposable = EventBus.getDefault().toObservable(UpgradeInfo.class).subscribe(new PortalRefreshConsumer(this));
    }

    @Override
    public void onDestroyView() {
        // Disposed before the view is torn down so a late event cannot reach the binding; setting
        // it to null keeps a second call harmless.
        if (upgradeDisposable != null) {
            upgradeDisposable.dispose();
            upgradeDisposable = null;
        }
        super.onDestroyView();
    }

    private void setupWebSettings() {
        WebSettings settings = ((BrowserBinding)this.binding).browserWeb.getSettings();

        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(false);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDisplayZoomControls(false);
        // This later call overrides the setSupportZoom(true) above, so zoom ends up disabled.
        settings.setSupportZoom(false);
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // Cache, database and geolocation data go to app directories that getDir creates on demand
        // with mode 0.
        settings.setAppCachePath(this.getActivity().getDir("appcache", 0).getPath());
        settings.setDatabasePath(this.getActivity().getDir("databases", 0).getPath());
        settings.setGeolocationDatabasePath(this.getActivity().getDir("geolocation", 0).getPath());
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // The stock user agent is captured only once, so a repeated setup appends the extra agent
        // to the original string rather than stacking copies.
        if (TextUtils.isEmpty(this.defaultUserAgent)) {
            this.defaultUserAgent = settings.getUserAgentString();
        }

        // With a user_agent argument of "App", the final agent is the default string, a space,
        // then "App"; without one, the default is kept.
        if (!TextUtils.isEmpty(this.userAgent)) {
            settings.setUserAgentString(this.defaultUserAgent + " " + this.userAgent);
        }

        //扩展属性处理
        ((BrowserBinding) this.binding).browserWeb.setWebChromeClient(this.chromeClient);

        // createInstance must run before getInstance can sync cookies.
        CookieSyncManager.createInstance(this.getContext());
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Builds a Bezier radar header in the app colors and wires the refresh, scroll-boundary and
     * scroll listeners, which share canRefresh through this fragment.
     */
    public void setupRefreshHeader() {
        //创建刷新头
        BezierRadarHeader rHeader = new BezierRadarHeader(this.getContext());
        rHeader.setBackgroundColor(this.getResources().getColor(R.color.bg1));
        rHeader.setPrimaryColorId(R.color.bg1);
        rHeader.setAccentColorId(R.color.color5);
        ((BrowserBinding) this.binding).refreshLayout.setRefreshHeader(rHeader);
        //刷新事件监听
        ((BrowserBinding) this.binding).refreshLayout.setOnRefreshListener(new RefreshListener(this));
        ((BrowserBinding) this.binding).refreshLayout.setScrollBoundaryDecider(new RefreshChecker(this));
        //滚动监听
        ((BrowserBinding) this.binding).browserWeb.setScrollViewListener(new ScrollListener(this));
        //加载页面标题
        ((BrowserBinding) this.binding).titleText.setText(this.pageTitle);
    }

    private void readArguments(Bundle arguments) {
        // May be null; setupWebSettings appends it only when it is non-empty.
        this.userAgent = arguments.getString("user_agent");
        //页面标题，允许为空
        this.pageTitle = arguments.getString("show_title", "");
    }

    /**
     * Picks the loadUrl overload by whether extra headers were given; a null map uses the plain
     * call.
     */
    private void loadUrl(String url, Map<String, String> extraHeaders) {
        if (extraHeaders == null) {
            ((BrowserBinding)this.binding).browserWeb.loadUrl(url);
        } else {
            ((BrowserBinding)this.binding).browserWeb.loadUrl(url, extraHeaders);
        }
    }

    /**
     * Loads browser_url from the arguments; both initView and RefreshListener call it. Missing
     * arguments or a missing URL return without loading anything.
     */
    final void loadUrlFromArgs(Bundle arguments) {
        if (arguments == null) {
            return;
        }

        String url = arguments.getString("browser_url");
        if (url == null) {
            return;
        }

        // Every load from here sends a fixed Referer header, so loadUrl always takes its header
        // branch.
        Map<String, String> extraHeaders = new HashMap<>();
        extraHeaders.put("Referer", "http://www-qa.example");
        loadUrl(url, extraHeaders);
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @Override
    public int getLayoutId(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return R.layout.fragment_web_x5;
    }

    /**
     * Maps each bridge name the page can call to its handler; every handler keeps this fragment so
     * it can reach the binding.
     */
    private void bindJsHandlers() {
        ((BrowserBinding)this.binding).browserWeb.registerHandler("toCashierPage", new NoOpHandler(this));
        ((BrowserBinding)this.binding).browserWeb.registerHandler("getAccessKey", new AccessKeyHandler(this));
        ((BrowserBinding)this.binding).browserWeb.registerHandler("getXDeviceInfo", new DeviceInfoHandler(this));
        ((BrowserBinding)this.binding).browserWeb.registerHandler("goBack", new GoBackHandler(this));
        ((BrowserBinding)this.binding).browserWeb.registerHandler("updateTitle", new TitleHandler(this));
        ((BrowserBinding)this.binding).browserWeb.registerHandler("logout", new LogoutHandler(this));
        ((BrowserBinding)this.binding).browserWeb.registerHandler("goToSomewhere", new NavigateHandler(this));
    }

    /**
     * Fades the bar in from fully transparent over 200 ms and makes it visible at once so the
     * animation can be seen.
     */
    final void showProgressBar() {
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1.0F);
        animation.setDuration(200L);
        ((BrowserBinding)this.binding).progressBar.startAnimation(animation);
        ((BrowserBinding)this.binding).progressBar.setVisibility(0);
    }

    /**
     * Fades the bar out over 200 ms; the bar stays visible during the fade, and FadeOutListener
     * hides it when the animation ends.
     */
    final void hideProgressBar() {
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(200L);
        animation.setAnimationListener(new FadeOutListener(this));
        ((BrowserBinding)this.binding).progressBar.startAnimation(animation);
        ((BrowserBinding)this.binding).progressBar.setVisibility(0);
    }

    /**
     * 请求入口信息
     */
    final void loadPortalEntity() {
        (ApiClient.create(LoginApi.class)).getPortalIndex().compose(RxSchedulers.applySchedulers())
                .subscribe(new PortalEntityConsumer(this));
    }
}
