package com.zalrivel.tago.activity

import android.view.View
import android.widget.TextView
import com.chad.library.a.a.f
import com.chad.library.a.a.h

class SearchHistoryClickListener2(private val activity: SearchActivity)
    : f.b_2  {
    override fun a(adapter: f<Any, h>, view: View?, position: Int) {
        // The clicked view must be a TextView. Its text becomes the keyword and is copied into the
        // search box.
        activity.searchViewModel.setKeyword((view as TextView).text.toString())
        activity.binding.etSearch.setText(activity.searchViewModel.getKeyword())
    }
}
