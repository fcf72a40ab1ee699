/*
 * On a non-null guide entity, this code shows the hot-search area and uses the guide word as both
 * the search hint and the view model's keyword. It also rebuilds the hot-word tags from scratch. A
 * null value leaves the screen as it was.
 */
package com.zalrivel.tago.activity

import android.view.View
import androidx.lifecycle.Observer
import com.zalrivel.tago.model.SearchWordEntity

class SearchGuideObserver(private val activity: SearchActivity) : Observer<SearchWordEntity> {

    override fun onChanged(it: SearchWordEntity?) {
        if (it != null) {
            activity.binding.llHotSearch.visibility = View.VISIBLE
            activity.binding.etSearch.hint = it.guideWord
            activity.viewModel.keyword = it.guideWord
            activity.binding.flHotWords.removeAllViews()
            for (word in it.hotWords) {
                activity.binding.flHotWords.addView(
                    activity.buildTagView(word)
                )
            }
        }
    }
}
