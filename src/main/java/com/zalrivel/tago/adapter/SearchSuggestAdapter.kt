/*
 * Shows each SuggestEntity's text in a row whose root view is the TextView itself, and registers
 * that row for the adapter's child-click callbacks.
 */
package com.zalrivel.tago.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.R
import com.zalrivel.tago.model.SuggestEntity

class SearchSuggestAdapter : BaseQuickAdapter<SuggestEntity, BaseViewHolder>(R.layout.item_search_suggest_word) {

    override fun convert(helper: BaseViewHolder?, item: SuggestEntity?) {
        if (helper != null && item != null) {
            (helper.itemView as TextView).text = item.text
            // Registering the item view's own id routes row taps through the child-click listener.
            helper.addOnClickListener(helper.itemView.id)
        }
    }
}
