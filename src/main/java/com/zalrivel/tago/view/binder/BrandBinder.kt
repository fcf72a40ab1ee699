package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.a.a.h
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.model.HotBrand
import com.zalrivel.tago.utils.ImageLoader
import com.zalrivel.tago.viewmodel.CategoryViewModel

class BrandBinder constructor(private val vm: CategoryViewModel) : ItemViewBinder<HotBrand, h>() {

    override fun onBindViewHolder(holder: h, item: HotBrand) {
        holder.a(R.id.tv_lab, item.brandName)
        ImageLoader.loadCropped(holder.b.context, item.img, holder.d<ImageView>(R.id.image))
        // A new listener replaces the previous one on the reused view, so a recycled row never
        // keeps an older brand.
        holder.b.setOnClickListener(OrderActionClickListener(this, item))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): h {
        // Shares item_sub_category with CategorySubBinder, so both rely on tv_lab and image.
        val root = inflater.inflate(R.layout.item_sub_category, parent, false)
        return h(root)
    }

}
