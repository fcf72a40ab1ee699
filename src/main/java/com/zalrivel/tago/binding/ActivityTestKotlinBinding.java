package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.TestKotlinViewModel;

/**
 * Binding of activity_test: the environment radios and the two test-channel spinners.
 */
public abstract class ActivityTestKotlinBinding extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    protected TestKotlinViewModel viewModel;

    protected ActivityTestKotlinBinding(Object bindingComponent, View root, int localFieldCount,
                                        RadioGroup radioGroup, Spinner firstSpinner, Spinner secondSpinner) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroup = radioGroup;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }
}
