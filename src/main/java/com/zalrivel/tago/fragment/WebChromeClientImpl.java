/*
 * Chrome client for the fragment's web view. It drives the progress bar and fills the title from
 * the page when no fixed title was given.
 */
package com.zalrivel.tago.fragment;

import android.text.TextUtils;
import android.view.View;

import com.zalrivel.tago.binding.BrowserBinding;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class WebChromeClientImpl extends WebChromeClient {

  @Override
  public void onHideCustomView() {
    super.onHideCustomView();
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress) {
    int progress = newProgress;
    // Any progress above 50 is drawn as full: for example, 60 draws 100, while 40 draws 40.
    if (newProgress > 50) {
      progress = 100;
    }

    // Fades the bar back in when it holds the hidden value that FadeOutListener sets, so each new
    // load shows it again.
    if (((BrowserBinding)fragment.binding).progressBar.getVisibility() == 8) {
      fragment.showProgressBar();
    }

    ((BrowserBinding)fragment.binding).progressBar.setProgress(progress);
    // The check uses the raw newProgress, so the bar fades out only on real completion and not
    // when the drawn value jumps to 100.
    if (newProgress == 100) {
      fragment.hideProgressBar();
    }
  }

  @Override
  public void onReceivedTitle(WebView view, String title) {
    // A title passed in the arguments wins; the page's own title is shown only when pageTitle is
    // empty.
    if (TextUtils.isEmpty(fragment.pageTitle)) {
      ((BrowserBinding)fragment.binding).titleText.setText(title);
    }

  }

  @Override
  public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    super.onShowCustomView(view, callback);
  }

  WebChromeClientImpl(WebFragment fragment) {
    super();
    this.fragment = fragment;
  }

  final WebFragment fragment;
}
