/*
 * Exposes the splash screen's logo animation view as a final field. SplashBindingImpl finds the
 * view and passes it in, and it also handles rebinding.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Views of the splash layout (activity_app_start): the logo animation. No variables.
 */
public abstract class SplashBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView lavLogo;

    /**
     * The view arrives already found by the implementation; this class only stores it.
     */
    protected SplashBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LottieAnimationView lavLogo
        ) {
        super(bindingComponent, root, localFieldCount);
        this.lavLogo = lavLogo;
    }
}
