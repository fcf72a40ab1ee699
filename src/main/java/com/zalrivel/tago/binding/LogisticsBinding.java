package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.LogisticsViewModel;

/**
 * Base for the logistics binding. It exposes the row views and holds the view model that the
 * subclass reads during each pass.
 */
public abstract class LogisticsBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView tvCompany;
    public final TextView tvLabel;
    public final TextView tvNumb;
    public final ImageView ivPic;
    protected LogisticsViewModel viewModel;

    /**
     * Arguments arrive in a different order from the fields. A subclass must pass ivPic before
     * company name, and label before number.
     */
    protected LogisticsBinding(Object dataBindingComponent, View view, int intValue, LinearLayout containerView, ImageView pictureView, TextView companyNameView, TextView labelTextView, TextView numberTextView) {
        super(dataBindingComponent, view, intValue);
        container = containerView;
        ivPic = pictureView;
        tvCompany = companyNameView;
        tvLabel = labelTextView;
        tvNumb = numberTextView;
    }
}
