package com.zalrivel.tago.activity

import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.Ref

class SearchHistoryClickListener(private val activity: SearchActivity, private val textRef: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The element must be a TextView or this cast throws. The keyword is set first and the
        // field then mirrors the view model's value.
        activity.searchViewModel.setKeyword((textRef.element as TextView).text.toString())
        activity.binding.searchText.setText(activity.searchViewModel.getKeyword())
        activity.searchViewModel.setSuggestVisible(false)
    }
}
