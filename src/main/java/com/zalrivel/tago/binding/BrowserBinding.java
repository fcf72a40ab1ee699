/*
 * Holds the browser screen's views: a progress bar, an X5WebView inside a refresh layout and a
 * container, and a title bar with left and right buttons and a title text. A subclass supplies
 * them from the inflated layout through the constructor. The protected BaseViewModel is stored,
 * but no view in this layout is bound to it.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.base.BaseViewModel;
import com.zalrivel.tago.web.X5WebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class BrowserBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final X5WebView browserWeb;

  public final Button leftButton;

  public final Button rightButton;

  public final FrameLayout containerLayout;

  public final SmartRefreshLayout refreshLayout;

  public final RelativeLayout contentLayout;

  public final TextView titleText;

  /**
   * Assigned by the subclass's setViewModel without requesting a rebind.
   */
  protected BaseViewModel viewModel;

  protected BrowserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, X5WebView browserWeb, Button leftButton, Button rightButton,
      FrameLayout containerLayout, SmartRefreshLayout refreshLayout,
      RelativeLayout contentLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.browserWeb = browserWeb;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.containerLayout = containerLayout;
    this.refreshLayout = refreshLayout;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
}
