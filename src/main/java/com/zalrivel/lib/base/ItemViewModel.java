/*
 * Gives each row access to the list's shared view model through the protected viewModel field.
 */
package com.zalrivel.lib.base;

/**
 * View model of one list row; holds the view model of the list.
 */
public class ItemViewModel<VM extends BaseViewModel> {

    protected VM viewModel;

    public ItemViewModel(VM viewModel) {
        this.viewModel = viewModel;
    }
}
