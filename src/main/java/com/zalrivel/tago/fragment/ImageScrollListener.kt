package com.zalrivel.tago.fragment

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

internal class ImageScrollListener(private val context: Context) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // f() runs when scrolling settles; e() runs on dragging or settling.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            com.bumptech.glide.c_2.b(context).f()
        } else {
            com.bumptech.glide.c_2.b(context).e()
        }
    }
}
