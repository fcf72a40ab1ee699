/*
 * Keeps the logout button, the title bar and the SettingsViewModel whose commands the subclass
 * binds to the settings layout. The constructor takes the button first, then the title layout.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    public final Button btnLogout;
    public final TitleLayout titleBar;
    protected SettingsViewModel viewModel;

    protected SettingsBinding(Object dataBindingComponent, View view, int intValue, Button button, TitleLayout titleLayout) {
        super(dataBindingComponent, view, intValue);
        btnLogout = button;
        titleBar = titleLayout;
    }
}
