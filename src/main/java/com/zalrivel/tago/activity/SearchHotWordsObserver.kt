/*
 * Switches the search screen between suggestions and hot searches. A non-null entity hides hot
 * searches and shows the shared recycler view with the suggestion adapter and its suggests. A null
 * entity hides the list and shows hot searches again.
 */
package com.zalrivel.tago.activity

import android.view.View
import androidx.lifecycle.Observer
import com.zalrivel.tago.model.SearchSuggestEntity

class SearchHotWordsObserver(private val activity: SearchActivity) : Observer<SearchSuggestEntity> {

    override fun onChanged(data: SearchSuggestEntity?) {
        data?.let{
            activity.binding.llHotSearch.visibility = View.GONE
            activity.binding.recyclerView.visibility = View.VISIBLE
            // The adapter is set on every update because SearchResultObserver puts its own adapter
            // on the same recycler view.
            activity.binding.recyclerView.adapter = activity.suggestWordAdapter
            activity.suggestWordAdapter.setNewData(it.suggests)
        } ?: run {
            activity.binding.llHotSearch.visibility = View.VISIBLE
            activity.binding.recyclerView.visibility = View.GONE
        }
    }
}
