package com.zalrivel.tago.activity;

import androidx.lifecycle.Observer;

class X5WebTitleObserver implements Observer<String> {
    final X5WebViewActivity activity;

    X5WebTitleObserver(X5WebViewActivity x5WebViewActivity) {
        this.activity = x5WebViewActivity;
    }

    @Override
    public void onChanged(String str) {
        // Loads every emitted url (a redirect of the bind-card flow) with the page headers.
        this.activity.loadUrlWithHeaders(str);
    }
}
