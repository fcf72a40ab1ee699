package com.zalrivel.tago.activity

import android.view.View
import android.widget.TextView

class SearchHistoryClickListener(private val activity: SearchActivity, private val textRef: TextView) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The keyword is set first and the
        // field then mirrors the view model's value.
        activity.viewModel.keyword = textRef.text.toString()
        activity.binding.etSearch.setText(activity.viewModel.keyword)
        activity.viewModel.setSuggestVisible(false)
    }
}
