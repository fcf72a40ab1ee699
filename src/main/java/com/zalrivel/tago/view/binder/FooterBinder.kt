package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.a.a.h
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ContentBean

class FooterBinder : ItemViewBinder<ContentBean, h>() {
    override fun onBindViewHolder(holder: h, item: ContentBean) {
        // The text comes only from item.content, so tangram_footer_view must contain tv_content.
        holder.a(R.id.tv_content, item.content)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): h {
        return h(inflater.inflate(R.layout.tangram_footer_view, parent, false))
    }
}
