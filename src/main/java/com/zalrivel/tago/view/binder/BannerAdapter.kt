/*
 * Feeds a cycling ViewPager2 with one page per ItemGroup. Each page is inflated from the
 * icon-and-text layout and filled by ProductGridViewHolder.bind.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ItemGroup
import com.wangpeiyuan.cycleviewpager2.adapter.CyclePagerAdapter

class BannerAdapter(private var items: List<ItemGroup>) : CyclePagerAdapter<ProductGridViewHolder>() {
    /**
     * Reports the list size as the real page count, so an empty list gives zero pages.
     */
    override fun getRealItemCount(): Int {
        return items.size
    }

    override fun onRealBindViewHolder(holder: ProductGridViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductGridViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.tangram_t_icon_b_text, parent, false)
        return ProductGridViewHolder(view)
    }
}
