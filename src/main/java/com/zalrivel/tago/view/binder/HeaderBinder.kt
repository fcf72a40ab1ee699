/*
 * Renders an ActionLink as a section header row in a MultiType list. Each bind fills the title and
 * attaches a click listener, built from the whole item, to the more link.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ActionLink

class HeaderBinder : ItemViewBinder<ActionLink, BaseViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.header_view,parent,false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ActionLink) {
        // A null title leaves tv_title unchanged, so a recycled holder keeps the text from its
        // previous item.
        item.title?.also {
            holder.setText(R.id.tv_title, it)
        }
        holder.getView<TextView>(R.id.tv_more).setOnClickListener(MenuActionClickListener(item))
    }
}
