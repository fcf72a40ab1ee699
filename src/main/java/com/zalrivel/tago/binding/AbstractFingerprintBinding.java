/*
 * Holds the icon and two text views of a fingerprint prompt as public final fields that a subclass
 * fills once through the constructor.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractFingerprintBinding extends ViewDataBinding {
    // views
    @NonNull
    public final ImageView fingerprintIcon;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView fingerprintText;

    /**
     * Both TextView parameters share a type, so swapping cancelText and fingerprintText still
     * compiles but puts each view in the wrong field.
     */
    protected AbstractFingerprintBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView fingerprintIcon
        , @NonNull TextView cancelText
        , @NonNull TextView fingerprintText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.fingerprintIcon = fingerprintIcon;
        this.cancelText = cancelText;
        this.fingerprintText = fingerprintText;
    }
}
