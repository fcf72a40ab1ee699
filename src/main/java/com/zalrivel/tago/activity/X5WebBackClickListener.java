/*
 * Handles the web screen's back button: it steps back in the page history when possible and closes
 * the activity otherwise.
 */
package com.zalrivel.tago.activity;

import android.view.View;

import com.zalrivel.tago.binding.WebBrowserBinding;

class X5WebBackClickListener implements View.OnClickListener {
    final X5WebViewActivity activity;

    X5WebBackClickListener(X5WebViewActivity x5WebViewActivity) {
        this.activity = x5WebViewActivity;
    }

    @Override
    public void onClick(View view) {
        // Each click goes back one page only, so the activity closes only when the history is
        // empty.
        if (((WebBrowserBinding) this.activity.binding).browserWeb.canGoBack()) {
            ((WebBrowserBinding) this.activity.binding).browserWeb.goBack();
        } else {
            this.activity.finish();
        }
    }
}
