package com.zalrivel.tago.view.binder

import android.widget.ImageView
import com.chad.library.a.a.f
import com.chad.library.a.a.h
import com.zalrivel.tago.R
import com.zalrivel.tago.model.CategoryEntity
import com.zalrivel.tago.utils.ImageLoader

class CategoryHeaderAdapter : f<CategoryEntity, h>(R.layout.item_category) {

    /**
     * Starts at 0 and changes only when an item with isClick set is bound.
     */
    var selectedPosition = 0 //当前分类点击的position
        private set


    override fun a(holder: h?, item: CategoryEntity?) {
        holder!!.a(R.id.tv_lab, item!!.title)
        ImageLoader.loadCropped(w, item.img, holder.d<ImageView>(R.id.image))
        holder.c(2131362147, item.isClick)
        if (item.isClick) {
            // Holds the last bound clicked item's position.
            selectedPosition = holder.f()
        }
    }
}
