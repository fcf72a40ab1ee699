/*
 * Binds a ContentBean's text into the single text field of the inflated footer layout.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ContentBean

class FooterBinder : ItemViewBinder<ContentBean, BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: ContentBean) {
        holder.setText(R.id.tv_content, item.content)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.tangram_footer_view, parent, false))
    }
}
