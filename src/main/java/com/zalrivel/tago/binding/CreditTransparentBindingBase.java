/*
 * Holds the CreditTransparentViewModel reference for its subclass and passes the local field count
 * straight to ViewDataBinding.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import com.zalrivel.tago.viewmodel.CreditTransparentViewModel;

public abstract class CreditTransparentBindingBase extends androidx.databinding.ViewDataBinding {
    protected CreditTransparentViewModel viewModel;
    protected CreditTransparentBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
