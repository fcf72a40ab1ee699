/*
 * Exposes the bank-card layout's RecyclerView and holds the SetBankCardViewModel set on the
 * binding; the subclass maps the views and passes the RecyclerView to this constructor.
 */
package com.zalrivel.tago.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.viewmodel.SetBankCardViewModel;

public abstract class SetBankCardBinding2 extends ViewDataBinding {
    public final RecyclerView recyclerView;
    protected SetBankCardViewModel viewModel;

    protected SetBankCardBinding2(Object dataBindingComponent, View view, int intValue, RecyclerView recyclerView2) {
        super(dataBindingComponent, view, intValue);
        recyclerView = recyclerView2;
    }
}
