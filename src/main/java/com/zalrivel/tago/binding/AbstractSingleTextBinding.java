/*
 * Exposes a single TextView, tvEmpty, as a final field that the subclass constructor assigns once.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractSingleTextBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TextView tvEmpty;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected AbstractSingleTextBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView tvEmpty
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvEmpty = tvEmpty;
    }
}
