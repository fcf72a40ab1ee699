/*
 * Exposes a submit Button, a TitleLayout and a nested empty-state binding, together with the
 * DeliveryAddressViewModel field, for its subclass to bind.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;

import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.DeliveryAddressViewModel;

public abstract class DeliveryAddressBindingBase extends androidx.databinding.ViewDataBinding {
    public final Button submitButton;
    public final AbstractSingleTextBinding emptyLayout;
    public final TitleLayout titleLayout;
    protected DeliveryAddressViewModel viewModel;
    protected DeliveryAddressBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
        Button submitButton, AbstractSingleTextBinding emptyLayout, TitleLayout titleLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.emptyLayout = emptyLayout;
        // setContainedBinding ties the nested emptyLayout binding to this one as its container; it
        // reads the field, so it has to come after the assignment.
        setContainedBinding(this.emptyLayout);
        this.titleLayout = titleLayout;
    }
}
