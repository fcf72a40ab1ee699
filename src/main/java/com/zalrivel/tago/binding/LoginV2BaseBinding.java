/*
 * Holds a content frame, a separator and two text buttons plus a view model variable, leaving the
 * binding logic to a subclass that passes the views in.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.LoginViewV2Model;

public abstract class LoginV2BaseBinding extends ViewDataBinding {

    /**
     * Views
     */
    public final FrameLayout contentFrame;
    public final View separatorView;
    public final TextView loginButton;
    public final TextView registerButton;

    /**
     * Variables
     */
    protected LoginViewV2Model viewModel;

    protected LoginV2BaseBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout contentFrame
            , View separatorView, TextView loginButton, TextView registerButton) {
        // localFieldCount sizes the base class's observable-field tracking; the subclass passes 0
        // since it observes no fields.
        super(bindingComponent, root, localFieldCount);

        this.contentFrame = contentFrame;

        this.separatorView = separatorView;

        this.loginButton = loginButton;

        this.registerButton = registerButton;

    }

}
