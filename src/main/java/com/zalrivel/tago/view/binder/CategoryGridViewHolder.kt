/*
 * Sets up an inner RecyclerView of category headers once per holder, then only swaps its data on
 * each bind.
 */
package com.zalrivel.tago.view.binder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.lib.widget.decoration.SpaceItemDecoration
import com.zalrivel.tago.model.CategoryEntity
import com.zalrivel.tago.viewmodel.CategoryViewModel

class CategoryGridViewHolder constructor(view: View, viewModel: CategoryViewModel) : BaseViewHolder(view) {

    private val categoryAdapter = CategoryHeaderAdapter()

    private val columns = 1


    init {
        (itemView as RecyclerView).run {
            val linearLayoutManager = LinearLayoutManager(context)
            // 0 is the library's horizontal orientation. The PagerSnapHelper settles each fling on
            // a single item.
            linearLayoutManager.setOrientation(0)
            androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this)
            this.layoutManager = linearLayoutManager
            adapter = categoryAdapter
            // 15 dp is converted to pixels for both spacing arguments.
            this.addItemDecoration(SpaceItemDecoration(DensityUtils.dp2px(context, 15f).toInt(), DensityUtils.dp2px(context, 15f).toInt()))
        }
        // Clicks go to a listener that asks the view model for sub-categories and moves the
        // selection mark.
        categoryAdapter.setOnItemClickListener(CategoryHeaderClickListener(viewModel))
    }



    fun setItems(items: List<CategoryEntity>) {
        categoryAdapter.setNewData(items)
    }
}
