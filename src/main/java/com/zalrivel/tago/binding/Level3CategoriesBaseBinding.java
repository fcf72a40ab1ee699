/*
 * Abstract data-binding base for the level-3 categories sort bar, holding final references to the
 * new, sales and price text views and a protected view-model slot that the concrete binding fills
 * in and reads when binding.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.Level3CategoriesViewModel;

public abstract class Level3CategoriesBaseBinding extends ViewDataBinding {
    public final TextView tvNew;
    public final TextView tvSales;
    public final TextView tvPrice;
    protected Level3CategoriesViewModel viewModel;

    protected Level3CategoriesBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNew, TextView tvSales, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNew = tvNew;
        this.tvSales = tvSales;
        this.tvPrice = tvPrice;
    }
}
