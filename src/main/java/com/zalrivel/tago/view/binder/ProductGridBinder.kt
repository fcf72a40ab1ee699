/*
 * Draws an ItemListWrapper as a fixed eight-cell grid from layout_category_binder.
 * onBindViewHolder maps items[0] through items[7] onto the numbered views iv_1 to iv_8 and tv1 to
 * tv8. For each cell it loads the image through ImageLoader, sets the title and text color, and
 * attaches an ActionClickListener carrying that entry's action. The nested listener passes the
 * captured action to ActionRouter.dispatch only when a cell is tapped, never at bind time.
 */
package com.zalrivel.tago.view.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ItemListWrapper
import com.zalrivel.tago.model.Action
import com.zalrivel.tago.router.ActionRouter
import com.zalrivel.tago.utils.ImageLoader

class ProductGridBinder : ItemViewBinder<ItemListWrapper, BaseViewHolder>(){
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView, which throws if the view already has a parent.
        return BaseViewHolder(inflater.inflate(R.layout.layout_category_binder,parent,false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: ItemListWrapper) {
        // The grid is all or nothing. A null list or one with fewer than eight entries writes none
        // of the views, and entries past index 7 are ignored. For example, a list of 7 changes
        // nothing, while a list of 10 fills the cells from indices 0 to 7 and drops 8 and 9.
        if(!item.items.isNullOrEmpty() && item.items.size>=8){
            ImageLoader.load(holder.itemView.context, item.items[0].image, holder.getView(R.id.iv_1))
            ImageLoader.load(holder.itemView.context, item.items[1].image, holder.getView(R.id.iv_2))
            ImageLoader.load(holder.itemView.context, item.items[2].image,  holder.getView(R.id.iv_3))
            ImageLoader.load(holder.itemView.context, item.items[3].image, holder.getView(R.id.iv_4))
            ImageLoader.load(holder.itemView.context, item.items[4].image, holder.getView(R.id.iv_5))
            ImageLoader.load(holder.itemView.context, item.items[5].image, holder.getView(R.id.iv_6))
            ImageLoader.load(holder.itemView.context, item.items[6].image, holder.getView(R.id.iv_7))
            ImageLoader.load(holder.itemView.context, item.items[7].image, holder.getView(R.id.iv_8))
            // Each cell gets its own listener holding that entry's action, so the digit in the
            // view id must stay one above the list index: iv_3 dispatches items[2].action.
            holder.getView<ImageView>(R.id.iv_1).setOnClickListener(ActionClickListener(item.items[0].action))
            holder.getView<ImageView>(R.id.iv_2).setOnClickListener(ActionClickListener(item.items[1].action))
            holder.getView<ImageView>(R.id.iv_3).setOnClickListener(ActionClickListener(item.items[2].action))
            holder.getView<ImageView>(R.id.iv_4).setOnClickListener(ActionClickListener(item.items[3].action))
            holder.getView<ImageView>(R.id.iv_5).setOnClickListener(ActionClickListener(item.items[4].action))
            holder.getView<ImageView>(R.id.iv_6).setOnClickListener(ActionClickListener(item.items[5].action))
            holder.getView<ImageView>(R.id.iv_7).setOnClickListener(ActionClickListener(item.items[6].action))
            holder.getView<ImageView>(R.id.iv_8).setOnClickListener(ActionClickListener(item.items[7].action))

            holder.setText(R.id.tv1,item.items[0].title)
            holder.setText(R.id.tv2,item.items[1].title)
            holder.setText(R.id.tv3,item.items[2].title)
            holder.setText(R.id.tv4,item.items[3].title)
            holder.setText(R.id.tv5,item.items[4].title)
            holder.setText(R.id.tv6,item.items[5].title)
            holder.setText(R.id.tv7,item.items[6].title)
            holder.setText(R.id.tv8,item.items[7].title)

            // A null color falls back to #ffffff. A non-null string that Color.parseColor cannot
            // read makes it throw IllegalArgumentException, which ends the bind partway.
            holder.setTextColor(R.id.tv1, Color.parseColor(item.items[0].color ?: "#ffffff"))
            holder.setTextColor(R.id.tv2, Color.parseColor(item.items[1].color ?: "#ffffff"))
            holder.setTextColor(R.id.tv3, Color.parseColor(item.items[2].color ?: "#ffffff"))
            holder.setTextColor(R.id.tv4, Color.parseColor(item.items[3].color ?: "#ffffff"))
            holder.setTextColor(R.id.tv5, Color.parseColor(item.items[4].color ?: "#ffffff"))
            holder.setTextColor(R.id.tv6, Color.parseColor(item.items[5].color ?: "#ffffff"))
            holder.setTextColor(R.id.tv7, Color.parseColor(item.items[6].color ?: "#ffffff"))
            holder.setTextColor(R.id.tv8, Color.parseColor(item.items[7].color ?: "#ffffff"))
        }
    }

    /**
     * The action is captured at bind time and may be null; it is passed to ActionRouter.dispatch
     * unchanged.
     */
    inner class ActionClickListener(private var action: Action?) : View.OnClickListener {
        override fun onClick(v: View?) {
            ActionRouter.dispatch(action)
        }
    }

}
