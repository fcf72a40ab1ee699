/*
 * Extends the data-binding RecyclerView adapter for DeliveryAddressItem rows. After the default
 * binding runs, it sets the detail view's start drawable to a checked or a normal tick, depending
 * on the entity's isSelect.
 */
package com.zalrivel.tago.adapter

import androidx.databinding.ViewDataBinding
import com.zalrivel.tago.R
import com.zalrivel.tago.databinding.ItemDeliveryAddressBinding
import com.zalrivel.tago.viewmodel.DeliveryAddressItem
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

class DeliveryAddressItemBinder:BindingRecyclerViewAdapter<DeliveryAddressItem>(){

    override fun onBindBinding(binding: ViewDataBinding?, position: Int, itemCount: Int, layoutRes: Int, item: DeliveryAddressItem?) {
        super.onBindBinding(binding, position, itemCount, layoutRes,item)
        // The cast requires every row to be bound as ItemDeliveryAddressBinding, and isSelect must
        // be non-null or !! throws.
        val detailBiding = binding as ItemDeliveryAddressBinding
        val entity = item?.entity
        if (entity != null){
            val resId = if (entity.isSelect!!)
                R.drawable.icon_tick_checked
            else
                R.drawable.icon_tick_normal
            detailBiding.detailView.setCompoundDrawablesRelativeWithIntrinsicBounds(resId, 0, 0, 0)
        }

    }

}
