/*
 * Handles a tap on a category header by asking the view model for that index's sub-categories,
 * then moves the isClick flag from the old selection to the tapped row.
 */
package com.zalrivel.tago.view.binder

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.model.CategoryEntity
import com.zalrivel.tago.viewmodel.CategoryViewModel

/**
 * 头部分类点击：加载子分类并切换选中状态
 */

internal class CategoryHeaderClickListener(private val viewModel: CategoryViewModel) : BaseQuickAdapter.OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        //当点击item 加载分类数据，
        viewModel.loadSubCategories(position)
        val myAdapter = adapter as CategoryHeaderAdapter
        (myAdapter.data[myAdapter.selectedPosition] as CategoryEntity).isClick = false
        (myAdapter.data[position] as CategoryEntity).isClick = true
        // selectedPosition still holds the old index here, because convert updates it only when
        // the row rebinds later, so notifying both rows clears the old mark and draws the new one.
        // Tapping the selected row clears and then sets the same flag.
        adapter.notifyItemChanged(position)
        adapter.notifyItemChanged(myAdapter.selectedPosition)
    }

}
