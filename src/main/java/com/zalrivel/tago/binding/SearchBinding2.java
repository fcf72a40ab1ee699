/*
 * Holds the left and right action views, the empty-hint view and the SearchViewModel that the
 * subclass reads for the search layout. The constructor takes its arguments in the order left
 * action, empty hint, right action.
 */
package com.zalrivel.tago.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zalrivel.tago.viewmodel.SearchViewModel;

public abstract class SearchBinding2 extends ViewDataBinding {
    public final TextView emptyHint;
    public final TextView leftAction;
    public final TextView rightAction;
    protected SearchViewModel viewModel;

    protected SearchBinding2(Object dataBindingComponent, View view, int intValue, TextView leftActionView, TextView emptyHintView, TextView rightActionView) {
        super(dataBindingComponent, view, intValue);
        leftAction = leftActionView;
        emptyHint = emptyHintView;
        rightAction = rightActionView;
    }
}
