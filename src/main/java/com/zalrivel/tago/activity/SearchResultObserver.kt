/*
 * Shows search results in the shared recycler view, appending a page in load-more mode and
 * replacing the list otherwise. Load-more stays enabled only while fewer items are held than the
 * reported total. loadMoreComplete is called on every non-null result to end the adapter's pending
 * load.
 */
package com.zalrivel.tago.activity

import android.view.View
import androidx.lifecycle.Observer
import com.zalrivel.tago.model.SearchResultEntity

class SearchResultObserver(private val activity: SearchActivity) : Observer<SearchResultEntity> {

    override fun onChanged(data: SearchResultEntity?) {
        data?.let {
            activity.binding.llHotSearch.visibility = View.GONE
            activity.binding.recyclerView.visibility = View.VISIBLE
            activity.binding.recyclerView.adapter = activity.resultAdapter
            // An empty page clears the results of a new search and ends load-more.
            if (it.list.isNotEmpty()) {
                if (activity.viewModel.isLoadMore) {
                    activity.resultAdapter.addData(it.list)
                } else {
                    activity.resultAdapter.setNewData(it.list)
                }
                // For example, 20 items held against a total of 45 keeps load-more on; 45 of 45
                // turns it off.
                if (activity.resultAdapter.getData().size < it.total) {
                    activity.resultAdapter.setEnableLoadMore(true)
                } else {
                    activity.resultAdapter.setEnableLoadMore(false)
                }
                activity.resultAdapter.loadMoreComplete()
            } else {
                if (!activity.viewModel.isLoadMore) {
                    activity.resultAdapter.setNewData(it.list)
                }
                activity.resultAdapter.setEnableLoadMore(false)
                activity.resultAdapter.loadMoreComplete()
            }
        }
    }
}
