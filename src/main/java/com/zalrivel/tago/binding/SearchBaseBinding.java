package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.lib.widget.AdaptiveLinearLayout;
import com.zalrivel.tago.viewmodel.SearchViewModel;

/**
 * Views of the search layout plus the view model; the final fields are set once by the subclass
 * constructor and never reassigned.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {
    public final AdaptiveLinearLayout flHotWords;
    public final EditText etSearch;
    public final ImageView ivSearchIcon;
    public final LinearLayout llHotSearch;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlSearch;
    public final TextView tvCancel;
    protected SearchViewModel viewModel;

    /**
     * Views are matched by position: SearchBinding passes its bindings slots in exactly this
     * parameter order.
     */
    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AdaptiveLinearLayout flHotWords, EditText etSearch, ImageView ivSearchIcon, LinearLayout llHotSearch, RecyclerView recyclerView, RelativeLayout rlSearch, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flHotWords = flHotWords;
        this.etSearch = etSearch;
        this.ivSearchIcon = ivSearchIcon;
        this.llHotSearch = llHotSearch;
        this.recyclerView = recyclerView;
        this.rlSearch = rlSearch;
        this.tvCancel = tvCancel;
    }
}
