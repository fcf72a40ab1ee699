/*
 * Abstract binding that holds the three views as final public fields.
 * ActivityTestKotlinBindingImpl finds them in the inflated layout and passes them through the
 * protected constructor. It also passes the count of observed fields, which this class forwards to
 * ViewDataBinding and which is 0 for that subclass.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the test screen (activity_test): the environment radio group and the two test-channel
 * spinners. No variables.
 */
public abstract class ActivityTestKotlinBinding extends ViewDataBinding {
    @NonNull
    public final Spinner firstSpinner;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final Spinner secondSpinner;

    protected ActivityTestKotlinBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Spinner firstSpinner
        , @NonNull RadioGroup radioGroup
        , @NonNull Spinner secondSpinner
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstSpinner = firstSpinner;
        this.radioGroup = radioGroup;
        this.secondSpinner = secondSpinner;
    }
}
