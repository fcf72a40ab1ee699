/*
 * Adds a fixed spacer row from layout_space_line_binder to the list for each PlaceholderEntity.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.PlaceholderEntity

class SpaceLineBinder : ItemViewBinder<PlaceholderEntity, BaseViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.layout_space_line_binder,parent,false))
    }

    /**
     * Nothing in the item affects the row, so every holder looks the same.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, item: PlaceholderEntity) {

    }
}
