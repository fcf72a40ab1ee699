/*
 * Binds a SearchKeyword into layout_search_binder by writing its keyWord into tv_keyword. The row
 * sets no click handling of its own.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.SearchKeyword

class KeywordBinder : ItemViewBinder<SearchKeyword, BaseViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.layout_search_binder,parent,false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: SearchKeyword) {
        // A null keyWord leaves the previous text in place.
        item.keyWord?.also {
            holder.setText(R.id.tv_keyword,it)
        }
    }
}
