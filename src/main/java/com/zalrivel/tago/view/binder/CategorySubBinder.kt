/*
 * Binds a CategoryEntity to the sub-category tile, showing its title and a cropped image, and
 * attaches a click listener built from this binder and the entity. It reuses the same item layout
 * as BrandBinder.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.model.CategoryEntity
import com.zalrivel.tago.utils.ImageLoader
import com.zalrivel.tago.viewmodel.CategoryViewModel

class CategorySubBinder constructor(private val vm: CategoryViewModel) : ItemViewBinder<CategoryEntity, BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: CategoryEntity) {
        holder.setText(R.id.tv_lab, item.title)
        ImageLoader.loadCropped(holder.itemView.context, item.img, holder.getView<ImageView>(R.id.image))
        holder.itemView.setOnClickListener(CardClickListener(this,item))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val root = inflater.inflate(R.layout.item_sub_category, parent, false)
        return BaseViewHolder(root)
    }

    companion object {
        @JvmStatic
        fun getViewModel(binder: CategorySubBinder) = binder.vm
    }
}
