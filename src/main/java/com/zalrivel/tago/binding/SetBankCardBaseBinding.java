/*
 * Holds the bank card screen's confirm button, recycler view and SetBankCardViewModel, for
 * SetBankCardBinding to fill. The views arrive through the constructor and are kept in public
 * final fields.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.viewmodel.SetBankCardViewModel;

public abstract class SetBankCardBaseBinding extends ViewDataBinding {

    /**
     * Null until SetBankCardBinding's setViewModel sets it.
     */
    protected SetBankCardViewModel viewModel;
    // views
    public final Button confirmButton;
    public final RecyclerView recyclerView;

    protected SetBankCardBaseBinding(Object bindingComponent, View root, int localFieldCount
            , Button confirmButton
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.recyclerView = recyclerView;
    }
}
