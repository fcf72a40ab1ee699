/*
 * Keeps the home page's sticky header hidden while the refresh header is pulled down. It stores
 * the header offset in fragment.currentIndex, and StickyDecorationListener checks that value
 * before showing the header again.
 */
package com.zalrivel.tago.fragment

import android.view.View
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * 刷新监听事件处理类.
 */
class RefreshStateListener(private val fragment: HomePageFragment) : com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener() {

  /* 头部移动：记录偏移，并按偏移切换容器显示 */
  override fun onHeaderMoving(
      header: com.scwang.smartrefresh.layout.api.RefreshHeader?,
      isDragging: Boolean,
      percent: Float,
      offset: Int,
      headerHeight: Int,
      extendHeight: Int
  ) {

    // The offset is 0 once the refresh header is fully retracted. Only then may the sticky header
    // reappear.
    fragment.currentIndex = offset

    if (offset > 0) {
      fragment.binding.stickyHeader.visibility = View.GONE
    } else {
      fragment.binding.stickyHeader.visibility = View.VISIBLE
    }
  }

  /* 刷新状态变化 */
  override fun onStateChanged(
      refreshLayout: RefreshLayout,
      oldState: RefreshState,
      newState: RefreshState
  ) {
    // Only the first move from idle into pull-down hides the header. Other state changes leave it
    // as it is.
    if (oldState == RefreshState.None && newState == RefreshState.PullDownToRefresh) {

      /* 下拉 */
      fragment.binding.stickyHeader.visibility = View.GONE
    }
  }


}
