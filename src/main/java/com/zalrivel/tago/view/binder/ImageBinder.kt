/*
 * Shows an ImageAction as one tappable image. Each bind loads imageUrl into img_center through
 * ImageLoader and attaches a click listener built from the whole item.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ImageAction
import com.zalrivel.tago.utils.ImageLoader

class ImageBinder : ItemViewBinder<ImageAction, BaseViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.layout_image_binder,parent,false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ImageAction) {
        ImageLoader.load(holder.itemView.context, item.imageUrl, holder.getView(R.id.img_center))
        // A new listener replaces the old one on every bind, so a recycled view never keeps
        // another item's click.
        holder.getView<ImageView>(R.id.img_center).setOnClickListener(ActionClickListener(item))
    }
}
