/*
 * Item click listener for SearchActivity's suggestion list. It reaches straight into the
 * activity's viewModel and binding, ignores adapter and position, and works only from the clicked
 * view.
 */
package com.zalrivel.tago.activity

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SearchSuggestClickListener(private val activity: SearchActivity)
    : BaseQuickAdapter.OnItemClickListener  {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
        // The clicked view must be a TextView. Its text becomes the keyword and is copied into the
        // search box.
        activity.viewModel.keyword = (view as TextView).text.toString()
        // The box is filled from the stored keyword rather than from the view, so both always hold
        // the same string after a click.
        activity.binding.etSearch.setText(activity.viewModel.keyword)
    }
}
