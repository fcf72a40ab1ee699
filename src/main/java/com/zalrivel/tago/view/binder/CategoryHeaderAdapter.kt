/*
 * Draws each category's title and image, and records which row is currently marked as clicked.
 */
package com.zalrivel.tago.view.binder

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalrivel.tago.R
import com.zalrivel.tago.model.CategoryEntity
import com.zalrivel.tago.utils.ImageLoader

class CategoryHeaderAdapter : BaseQuickAdapter<CategoryEntity, BaseViewHolder>(R.layout.item_category) {

    /**
     * Only convert writes this, so it holds the last bound row whose isClick was true. It stays 0
     * until such a row binds.
     */
    var selectedPosition = 0 //当前分类点击的position
        private set


    override fun convert(holder: BaseViewHolder?, item: CategoryEntity?) {
        holder!!.setText(R.id.tv_lab, item!!.title)
        ImageLoader.loadCropped(mContext, item.img, holder.getView<ImageView>(R.id.image))
        // The view with this literal id is visible only for the clicked item.
        holder.setVisible(2131362147, item.isClick)
        if (item.isClick) {
            selectedPosition = holder.layoutPosition
        }
    }
}
