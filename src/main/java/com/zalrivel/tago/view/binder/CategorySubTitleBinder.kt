/*
 * Shows a ContentBean's text in its own sub-category title layout.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ContentBean

class CategorySubTitleBinder : ItemViewBinder<ContentBean, BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: ContentBean) {
        holder.setText(R.id.tv_lab, item.content)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val root = inflater.inflate(R.layout.item_category_sub_title, parent, false)
        return BaseViewHolder(root)
    }

}
