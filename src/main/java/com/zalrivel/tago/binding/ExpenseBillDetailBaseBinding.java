/*
 * Abstract data-binding base for the expense bill detail layout, holding final references to its
 * six text views and two divider views plus a protected view-model slot that the concrete binding
 * assigns. The subclass decides which found view goes into which parameter.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.ExpenseBillDetailViewModel;

public abstract class ExpenseBillDetailBaseBinding extends ViewDataBinding {
    public final TextView tvTitle;
    public final TextView tvDate;
    public final TextView tvLab;
    public final TextView tvLoanAmount;
    public final TextView tvPreMonth;
    public final TextView tvUnpayAmount;
    public final View dividerTop;
    public final View dividerBottom;
    /**
     * Null until a subclass setter stores a view model; this class never reads it.
     */
    protected ExpenseBillDetailViewModel viewModel;

    protected ExpenseBillDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvDate, TextView tvLab, TextView tvLoanAmount, TextView tvPreMonth, TextView tvUnpayAmount, View dividerTop, View dividerBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvDate = tvDate;
        this.tvLab = tvLab;
        this.tvLoanAmount = tvLoanAmount;
        this.tvPreMonth = tvPreMonth;
        this.tvUnpayAmount = tvUnpayAmount;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
}
