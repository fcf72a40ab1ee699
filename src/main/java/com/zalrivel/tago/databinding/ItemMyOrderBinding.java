/*
 * Holds the views of one order row as final fields, and the MyOrderItem it shows in a protected
 * field. It only stores what the subclass constructor passes in and leaves writing data into the
 * views to other code.
 */
package com.zalrivel.tago.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.MyOrderItem;

/**
 * Views of one order row (item_my_order), bound to a MyOrderItem by OrderItemBinding and filled
 * further by MyOrderItemBinder.
 */
public abstract class ItemMyOrderBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCheckLogistics;
    @NonNull
    public final Button btnRecieve;
    @NonNull
    public final ImageView ivThumb;
    /**
     * Typed as plain View, so whatever view class the layout uses at this position fits.
     */
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView tvPriceOriginal;
    @NonNull
    public final TextView tvProductCount;
    @NonNull
    public final TextView tvProductDes;
    @NonNull
    public final TextView tvProductName;
    @NonNull
    public final TextView tvProductPrice;
    @NonNull
    public final TextView tvState;

    /**
     * Starts null because the constructor never assigns it.
     */
    @Nullable
    protected MyOrderItem viewModel;

    /**
     * The parameter order must be followed exactly. Seven of the parameters are TextViews and two
     * are plain Views, so swapping two of them compiles without error and silently binds the wrong
     * view to a field.
     */
    protected ItemMyOrderBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button btnCheckLogistics
        , @NonNull Button btnRecieve
        , @NonNull ImageView ivThumb
        , @NonNull View line1
        , @NonNull View line2
        , @NonNull TextView labelOne
        , @NonNull TextView tvPriceOriginal
        , @NonNull TextView tvProductCount
        , @NonNull TextView tvProductDes
        , @NonNull TextView tvProductName
        , @NonNull TextView tvProductPrice
        , @NonNull TextView tvState
        ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCheckLogistics = btnCheckLogistics;
        this.btnRecieve = btnRecieve;
        this.ivThumb = ivThumb;
        this.line1 = line1;
        this.line2 = line2;
        this.labelOne = labelOne;
        this.tvPriceOriginal = tvPriceOriginal;
        this.tvProductCount = tvProductCount;
        this.tvProductDes = tvProductDes;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvState = tvState;
    }
}
