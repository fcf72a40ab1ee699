/*
 * Exposes a GridLayout and a title TextView of an inflated layout as final fields, set once by a
 * subclass constructor after the views are found.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.gridlayout.widget.GridLayout;

public abstract class AbstractGridTitleBinding extends ViewDataBinding {
    // views
    @NonNull
    public final GridLayout gridLayout;
    @NonNull
    public final TextView titleText;

    /**
     * Java requires the super call first, so the base binding is set up on root before either view
     * field is assigned.
     */
    protected AbstractGridTitleBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull GridLayout gridLayout
        , @NonNull TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.gridLayout = gridLayout;
        this.titleText = titleText;
    }
}
