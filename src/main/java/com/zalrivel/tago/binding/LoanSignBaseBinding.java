/*
 * Holds the view references and two bound variables, a loan record and a view model, for a
 * subclass to bind. The constructor only stores the views it is handed; the subclass picks them
 * out of its mapped array by slot and passes them in, so any change to the parameter order must
 * match the casts there.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.model.ApplyCreditEntity;
import com.zalrivel.tago.view.LabelShowView;
import com.zalrivel.tago.view.TitleLayout;
import com.zalrivel.tago.viewmodel.LoanSignViewModel;

public abstract class LoanSignBaseBinding extends ViewDataBinding {

    /**
     * Views
     */
    public final Button submitButton;
    public final LinearLayout container;
    public final ImageView iconView;
    public final LabelShowView periodView;
    public final LabelShowView purposeView;
    public final TitleLayout titleLayout;
    public final TextView amountView;
    public final TextView agreementView;
    public final TextView nextView;
    public final TextView tvPerMonthValue;
    public final TextView tvServiceFee;

    /**
     * Variables
     */
    protected ApplyCreditEntity loanInfo;
    /**
     * Set through the subclass setter, which also raises a dirty bit so the next binding pass
     * reads the new value.
     */
    protected LoanSignViewModel viewModel;

    protected LoanSignBaseBinding(Object bindingComponent, View root, int localFieldCount, Button submitButton
            , LinearLayout container, ImageView iconView, LabelShowView periodView, LabelShowView purposeView
            , TitleLayout titleLayout, TextView amountView, TextView agreementView, TextView nextView
            , TextView tvPerMonthValue, TextView tvServiceFee) {
        // localFieldCount goes to the base class to size its tracking of observable fields; the
        // subclass passes 0.
        super(bindingComponent, root, localFieldCount);

        this.submitButton = submitButton;

        this.container = container;

        this.iconView = iconView;

        this.periodView = periodView;

        this.purposeView = purposeView;

        this.titleLayout = titleLayout;

        this.amountView = amountView;

        this.agreementView = agreementView;

        this.nextView = nextView;

        this.tvPerMonthValue = tvPerMonthValue;

        this.tvServiceFee = tvServiceFee;

    }

}
