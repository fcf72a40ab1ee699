/*
 * Turns a RecyclerView item view into a horizontally paged goods grid. The constructor wires the
 * layout manager, page snapping, spacing and the shared click listener once. setItems then swaps
 * in the goods on each bind.
 */
package com.zalrivel.tago.view.binder

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.lib.util.DensityUtils
import com.zalrivel.lib.widget.decoration.SpaceItemDecoration
import com.zalrivel.tago.model.GoodsResponse

class GridViewHolder : BaseViewHolder {
    private val adapter = GoodsVerticalAdapter()
    private var spanCount = 1
    constructor(itemView: View, spanCount: Int) : super(itemView) {
        this.spanCount = spanCount
        // The inflated root must itself be a RecyclerView, or this cast throws.
        val recyclerView = itemView as RecyclerView
        val layoutManager: LinearLayoutManager = GridLayoutManager(recyclerView.context, spanCount)
        // 0 is RecyclerView's horizontal orientation, so spanCount counts rows rather than
        // columns.
        layoutManager.setOrientation(0)

        androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(recyclerView)

        recyclerView.setLayoutManager(layoutManager)
        recyclerView.adapter = adapter

        // dp values are truncated to whole pixels; for example, 15 dp at density 2.75 gives 41.25
        // and so 41 px.
        val horizontalSpacing = DensityUtils.dp2px(this.itemView.context, 15f).toInt()
        val verticalSpacing = DensityUtils.dp2px(this.itemView.context, 15f).toInt()
        recyclerView.addItemDecoration(
            SpaceItemDecoration(
                horizontalSpacing,
                verticalSpacing
            )
        )
        adapter.setOnItemClickListener(GoodsItemClickListener)
    }

    fun setItems(items: List<GoodsResponse>) {
        adapter.setNewData(items)
    }
}
