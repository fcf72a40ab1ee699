/*
 * Exposes an image view and a title text view, both fixed at construction, plus a replaceable
 * HomePageViewModel field that subclasses set through setViewModel.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.HomePageViewModel;

public abstract class AbstractHomePageBinding extends ViewDataBinding {
    // fields
    protected HomePageViewModel viewModel;
    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView titleText;

    protected AbstractHomePageBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView imageView
        , @NonNull TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.titleText = titleText;
    }
    /**
     * Accepts null, so subclasses that read viewModel while binding must handle a missing model.
     */
    public abstract void setViewModel(@Nullable HomePageViewModel viewModel);
}
