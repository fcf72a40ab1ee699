/*
 * Shows a row of up to five image-and-label slots, taken from the item view's children by position
 * rather than by id. The constructor collects the slots once through initViews. bind then shows as
 * many slots as the ItemGroup has entries, loading cropped images and names and wiring a
 * BannerItemActionListener to each image.
 */
package com.zalrivel.tago.view.binder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrivel.tago.dto.ItemGroup
import com.zalrivel.tago.utils.ImageLoader

class ProductGridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * These lists are filled once in init, and index i of imageViews pairs with index i of
     * textViews to form one slot.
     */
    private lateinit var imageViews: ArrayList<ImageView>
    private lateinit var textViews: ArrayList<TextView>

    init {
        initViews(itemView)
    }

    /**
     * A null item returns without touching any view, so the previous binding stays visible.
     */
    fun bind(item: ItemGroup?) {
        if (item != null) {
            // Every slot is hidden first, so slots left over from a longer earlier group
            // disappear. With three entries, slots 0 to 2 become visible and slots 3 and 4 stay
            // gone.
            imageViews[0].visibility = View.GONE
            textViews[0].visibility = View.GONE
            imageViews[1].visibility = View.GONE
            textViews[1].visibility = View.GONE
            imageViews[2].visibility = View.GONE
            textViews[2].visibility = View.GONE
            imageViews[3].visibility = View.GONE
            textViews[3].visibility = View.GONE
            imageViews[4].visibility = View.GONE
            textViews[4].visibility = View.GONE
            // The group must hold at most five entries; index 5 has no slot.
            val count: Int = item.items.size
            for (i in 0 until count) {
                imageViews[i].visibility = View.VISIBLE
                textViews[i].visibility = View.VISIBLE
                ImageLoader.loadCropped(itemView.context, item.items[i].image, imageViews[i])
                textViews[i].text = item.items[i].name ?: ""
                imageViews[i].setOnClickListener(BannerItemActionListener(i, this, item))
            }
        }
    }

    // Children alternate: images at even indices, labels at odd ones.
    private fun initViews(view: View?) {
        imageViews = ArrayList()
        textViews = ArrayList()
        if (view != null) {
            val group = view as ViewGroup
            imageViews.add(group.getChildAt(0) as ImageView)
            imageViews.add(group.getChildAt(2) as ImageView)
            imageViews.add(group.getChildAt(4) as ImageView)
            imageViews.add(group.getChildAt(6) as ImageView)
            imageViews.add(group.getChildAt(8) as ImageView)
            textViews.add(group.getChildAt(1) as TextView)
            textViews.add(group.getChildAt(3) as TextView)
            textViews.add(group.getChildAt(5) as TextView)
            textViews.add(group.getChildAt(7) as TextView)
            textViews.add(group.getChildAt(9) as TextView)
        }
    }
}
