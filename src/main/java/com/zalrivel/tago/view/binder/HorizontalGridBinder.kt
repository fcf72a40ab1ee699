/*
 * Shows a CountedItemList as a horizontal goods grid whose row count follows each item. Holders
 * start with two rows. Binding resets the span count when rowCount differs, then hands the goods
 * to GridViewHolder.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.CountedItemList

class HorizontalGridBinder : ItemViewBinder<CountedItemList, GridViewHolder>() {
    override fun onBindViewHolder(holder: GridViewHolder, item: CountedItemList) {
        // The item view is the RecyclerView that GridViewHolder configured, so this cast holds for
        // holders made by onCreateViewHolder.
        val recyclerView = holder.itemView as RecyclerView

        if (recyclerView.layoutManager != null) {
            val lm1 = recyclerView.layoutManager
            if (lm1 is GridLayoutManager) {
                // Only a rowCount that differs from spanCount triggers setSpanCount and a full
                // adapter refresh; a matching count skips the redraw.
                if (lm1.spanCount != item.rowCount) {
                    (recyclerView.layoutManager as GridLayoutManager).setSpanCount(item.rowCount)
                    val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter
                    adapter?.notifyDataSetChanged()
                }
            }
        }

        // Data is replaced after any span change, so the new goods use the current row count; for
        // rowCount 3 on a two-row holder, the spans become 3 first.
        holder.setItems(item.items)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): GridViewHolder {
        val root = inflater.inflate(R.layout.layout_grid_hor_binder, parent, false)
        return GridViewHolder(root, 2)
    }
}
