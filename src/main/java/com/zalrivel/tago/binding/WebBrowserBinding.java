/*
 * Holds the five views of the web page screen as final fields, so callers reach the title bar, its
 * controls, the progress bar and the X5WebView without lookups. WebBrowserBindingImpl finds them
 * by id and passes them in; this abstract class only stores them and leaves rebinding to the
 * implementation.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.web.X5WebView;

/**
 * Views of the web page screen (activity_web_x5): title bar with back button and title, progress
 * bar and the web view. No variables.
 */
public abstract class WebBrowserBinding extends ViewDataBinding {
    @NonNull
    public final Button backButton;
    @NonNull
    public final X5WebView browserWeb;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout titleBar;
    @NonNull
    public final TextView titleView;

    /**
     * The parameters follow the alphabetical order of the field names, not the layout order, so
     * the implementation reorders its slots to match. For example, the back button comes first
     * here but sits in slot 2.
     */
    protected WebBrowserBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button backButton
        , @NonNull X5WebView browserWeb
        , @NonNull ProgressBar progressBar
        , @NonNull RelativeLayout titleBar
        , @NonNull TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.browserWeb = browserWeb;
        this.progressBar = progressBar;
        this.titleBar = titleBar;
        this.titleView = titleView;
    }
}
