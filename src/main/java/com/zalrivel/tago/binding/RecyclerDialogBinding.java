/*
 * Holds the three views of the agreement dialog as final fields, so callers reach them without
 * lookups. RecyclerDialogBindingImpl finds the views and passes them in, and it also handles
 * rebinding, which this abstract class leaves out.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the agreement dialog (dialog_aggreement): close icon, agreement list and the confirm
 * button. No variables.
 */
public abstract class RecyclerDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button addButton;
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * localFieldCount goes straight to ViewDataBinding; the implementation passes 0 because it
     * observes no fields.
     */
    protected RecyclerDialogBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button addButton
        , @NonNull ImageView closeIcon
        , @NonNull RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.closeIcon = closeIcon;
        this.recyclerView = recyclerView;
    }
}
