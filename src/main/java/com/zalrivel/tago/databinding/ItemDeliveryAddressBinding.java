/*
 * Holds the six text views of one delivery address row as final fields. It also keeps the
 * DeliveryAddressItem the row shows in a protected field, so a subclass can read it while binding.
 * The abstract class does no binding itself and only stores what the subclass constructor passes
 * in.
 */
package com.zalrivel.tago.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.DeliveryAddressItem;

/**
 * Views of one delivery address row (item_delivery_address): receiver, phone, address, the
 * default-address toggle (detailView) and the edit and delete actions.
 */
public abstract class ItemDeliveryAddressBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailView;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    /**
     * Starts null because the constructor never assigns it, and stays null until a model is set.
     */
    @Nullable
    protected DeliveryAddressItem viewModel;

    /**
     * The views arrive in alphabetical order of field name. All six are TextViews, so a swapped
     * argument still compiles and would put the wrong view in a field.
     */
    protected ItemDeliveryAddressBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView detailView
        , @NonNull TextView tvAddress
        , @NonNull TextView tvDelete
        , @NonNull TextView tvEdit
        , @NonNull TextView tvName
        , @NonNull TextView tvPhone
        ) {
        super(bindingComponent, root, localFieldCount);
        this.detailView = detailView;
        this.tvAddress = tvAddress;
        this.tvDelete = tvDelete;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }
}
