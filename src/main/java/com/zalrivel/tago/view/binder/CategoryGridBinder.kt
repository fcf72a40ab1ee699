/*
 * Turns a horizontal category strip into one list row. Each created CategoryGridViewHolder gets
 * the shared CategoryViewModel for its clicks, and binding hands the row's items to that holder's
 * own adapter.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ItemListBean
import com.zalrivel.tago.viewmodel.CategoryViewModel

class CategoryGridBinder constructor(private val viewModel: CategoryViewModel) : ItemViewBinder<ItemListBean, CategoryGridViewHolder>() {


    override fun onBindViewHolder(holder: CategoryGridViewHolder, item: ItemListBean) {
        // The holder's whole list is replaced, so a recycled row does not keep a previous row's
        // categories.
        holder.setItems(item.items)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): CategoryGridViewHolder {
        val layoutView = inflater.inflate(R.layout.layout_grid_hor_binder, parent, false)
        return CategoryGridViewHolder(layoutView, viewModel)
    }


}
