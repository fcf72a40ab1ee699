/*
 * Binds a HotBrand to the sub-category item layout, showing its name and a cropped image, and
 * attaches a click listener built from this binder and the brand.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.model.HotBrand
import com.zalrivel.tago.utils.ImageLoader
import com.zalrivel.tago.viewmodel.CategoryViewModel

class BrandBinder constructor(private val vm: CategoryViewModel) : ItemViewBinder<HotBrand, BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: HotBrand) {
        holder.setText(R.id.tv_lab, item.brandName)
        ImageLoader.loadCropped(holder.itemView.context, item.img, holder.getView<ImageView>(R.id.image))
        holder.itemView.setOnClickListener(OrderActionClickListener(this, item))
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val root = inflater.inflate(R.layout.item_sub_category, parent, false)
        return BaseViewHolder(root)
    }

    companion object {
        @JvmStatic
        fun getViewModel(binder: BrandBinder) = binder.vm
    }
}
