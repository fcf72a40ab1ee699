/*
 * Abstract data-binding base for the delivery-address form layout: it holds final references to
 * the form's views and a protected view-model slot. A concrete subclass finds the views, passes
 * them up through the constructor and fills in viewModel. Code outside reads the public fields
 * directly, and each one is fixed once the constructor returns.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.zalrivel.tago.view.LabelEditView;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.AddDeliveryAddressViewModel;

public abstract class AddDeliveryAddressBaseBinding extends ViewDataBinding {
    public final Button btnSave;
    public final ConstraintLayout clRoot;
    public final EditText etAddress;
    public final RelativeLayout rlDefault;
    public final SwitchButton swDefault;
    public final TextView tvDefaultLabel;
    public final TextView tvRegion;
    public final TitleLayout titleLayout;
    public final LabelEditView lebName;
    public final TextView tvLabel;
    public final LabelEditView lebPhone;
    public final LabelEditView lebDetail;
    /**
     * Set by subclasses rather than the constructor, so it is null until a view model is bound.
     */
    protected AddDeliveryAddressViewModel viewModel;

    /**
     * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding; the view
     * arguments are stored unchanged, with no null checks.
     */
    protected AddDeliveryAddressBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSave, ConstraintLayout clRoot, EditText etAddress, RelativeLayout rlDefault, SwitchButton swDefault, TextView tvDefaultLabel, TextView tvRegion, TitleLayout titleLayout, LabelEditView lebName, TextView tvLabel, LabelEditView lebPhone, LabelEditView lebDetail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.clRoot = clRoot;
        this.etAddress = etAddress;
        this.rlDefault = rlDefault;
        this.swDefault = swDefault;
        this.tvDefaultLabel = tvDefaultLabel;
        this.tvRegion = tvRegion;
        this.titleLayout = titleLayout;
        this.lebName = lebName;
        this.tvLabel = tvLabel;
        this.lebPhone = lebPhone;
        this.lebDetail = lebDetail;
    }
}
