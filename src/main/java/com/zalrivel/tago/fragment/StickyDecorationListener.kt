/*
 * Shows the sticky header when a sticky item appears, unless the refresh header is pulled. Hides
 * and resets it when the sticky item goes.
 */
package com.zalrivel.tago.fragment

import android.view.View
import com.zalrivel.lib.widget.decoration.stickyitemdecoration.OnStickyChangeListener

/**
 * 悬停效果事件.
 */
class StickyDecorationListener(private val fragment: HomePageFragment) : OnStickyChangeListener {

  override fun onStickyVisible(position: Int) {
    // A non-zero currentIndex means the refresh header is still offset, so the header stays
    // hidden.
    if (fragment.currentIndex == 0) {
      fragment.binding.stickyHeader.visibility = View.VISIBLE
    }
  }

  override fun onStickyHidden() {
    // The header is reset before it is hidden.
    fragment.binding.stickyHeader.reset()
    fragment.binding.stickyHeader.visibility = View.GONE
  }
}
