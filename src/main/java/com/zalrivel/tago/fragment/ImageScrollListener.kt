/*
 * Scroll listener that gates Glide image loading for a RecyclerView. It looks up the request
 * manager for the given context on every scroll-state change instead of holding one.
 */
package com.zalrivel.tago.fragment

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

internal class ImageScrollListener(private val context: Context) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Requests resume when scrolling settles and pause while dragging or settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            com.bumptech.glide.Glide.with(context).resumeRequests()
        } else {
            com.bumptech.glide.Glide.with(context).pauseRequests()
        }
    }
}
