/*
 * On click, gets the view model from the owning CategorySubBinder through its static getViewModel
 * accessor and asks it to navigate to the stored CategoryEntity.
 */
package com.zalrivel.tago.view.binder;

import android.view.View;

import com.zalrivel.tago.model.CategoryEntity;

final class CardClickListener implements View.OnClickListener {

    final CategoryEntity item;
    final CategorySubBinder owner;

    CardClickListener(CategorySubBinder owner, CategoryEntity item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        CategorySubBinder.getViewModel(owner).navigateToCategory(item);
    }
}
