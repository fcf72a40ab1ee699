/*
 * Chrome client that connects the X5 web view to the activity. It shows the page title and loading
 * progress, and it keeps the web page's file-chooser callback on the activity while the chooser
 * dialog is open.
 */
package com.zalrivel.tago.activity;

import android.net.Uri;
import android.view.View;

import com.zalrivel.tago.binding.WebBrowserBinding;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class X5WebViewChromeClient extends WebChromeClient {
    final X5WebViewActivity activity;

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String str, String str2) {
        // The dialog is shown before the callback is stored; its dismiss listener answers the
        // stored callback.
        this.activity.showChooserDialog();
        if (this.activity.uploadMessage != null) {
            // Any earlier pending request is answered with null before it is replaced, so it does
            // not stay open.
            this.activity.uploadMessage.onReceiveValue(null);
        }
        this.activity.uploadMessage = valueCallback;
    }

    @Override
    public void onReceivedTitle(WebView webView, String str) {
        ((WebBrowserBinding) this.activity.binding).titleView.setText(str);
    }

    /**
     * Example: i = 30 draws 30, i = 60 draws 100, and only i = 100 hides the overlay.
     */
    @Override
    public void onProgressChanged(WebView webView, int i) {
        // progress above 50 is shown as complete
        int progress = i > 50 ? 100 : i;
        // The value 8 is View.GONE, so the overlay is shown only when the bar is not visible.
        if (((WebBrowserBinding) this.activity.binding).progressBar.getVisibility() == 8) {
            this.activity.showOverlay();
        }
        ((WebBrowserBinding) this.activity.binding).progressBar.setProgress(progress);
        // The check uses the raw progress, so a clamped value of 100 below real completion leaves
        // the overlay up.
        if (i == 100) {
            this.activity.hideOverlay();
        }
    }

    X5WebViewChromeClient(X5WebViewActivity x5WebViewActivity) {
        this.activity = x5WebViewActivity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        this.activity.showChooserDialog();
        if (this.activity.filePathCallback != null) {
            this.activity.filePathCallback.onReceiveValue(null);
        }
        this.activity.filePathCallback = valueCallback;
        return true;
    }
}
