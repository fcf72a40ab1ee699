/*
 * Holds the views of a layout with a frame container above a radio group of four radio buttons,
 * plus a BaseViewModel slot, as final public fields for callers to reach directly. A subclass such
 * as MainActivityBinding finds the views and passes them up through the constructor in a fixed
 * parameter order.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.lib.base.BaseViewModel;

public abstract class BottomNavBinding extends ViewDataBinding {
    // views
    public final FrameLayout flContain;
    public final RadioButton rbCategory;
    public final RadioButton rbHome;
    public final RadioButton rbLoan;
    public final RadioButton rbMyself;
    public final RadioGroup radioGroup;
    // variables
    protected BaseViewModel viewModel;


    /**
     * Each view argument goes to the field of the same name; MainActivityBinding passes the radio
     * group last even though it maps it before the buttons.
     */
    protected BottomNavBinding(Object bindingComponent, View root, int localFieldCount
        , FrameLayout flContain
        , RadioButton rbCategory
        , RadioButton rbHome
        , RadioButton rbLoan
        , RadioButton rbMyself
        , RadioGroup radioGroup
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flContain = flContain;
        this.rbCategory = rbCategory;
        this.rbHome = rbHome;
        this.rbLoan = rbLoan;
        this.rbMyself = rbMyself;
        this.radioGroup = radioGroup;
    }


}
