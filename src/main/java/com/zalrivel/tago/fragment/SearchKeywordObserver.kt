package com.zalrivel.tago.fragment

import androidx.lifecycle.Observer
import com.zalrivel.tago.dto.SearchKeyword

/**
 * 更新搜索推荐关键字.
 */
internal class SearchKeywordObserver(private val fragment: HomePageFragment) : Observer<String> {

  override fun onChanged(keyword: String) {
    if (fragment.adapter != null && !fragment.adapter.items.isEmpty()) {
      // Row 0 must be a SearchKeyword, or the cast throws. Only that row is redrawn.
      val item = fragment.adapter.items[0] as SearchKeyword
      item.keyWord = keyword
      fragment.adapter.notifyItemChanged(0)
    }
  }
}
