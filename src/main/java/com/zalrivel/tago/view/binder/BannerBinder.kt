/*
 * Binds a list holder to a ConvenientBanner carousel. onCreateViewHolder inflates the banner
 * layout, and onBindViewHolder feeds item.items in as pages with dot indicators and a click
 * listener built from the same holder. Whether the banner loops and auto-turns depends on the page
 * count.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bigkoo.convenientbanner.ConvenientBanner
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ItemListHolder

class BannerBinder : ItemViewBinder<ItemListHolder, BaseViewHolder>() {

    override fun onBindViewHolder(holder: BaseViewHolder, item: ItemListHolder) {
        val convenientBanner = holder.getView<ConvenientBanner<*>>(R.id.viewPager)

        val banner = convenientBanner.setPages(BannerHolderFactory(), item.items)
                .setPageIndicator(intArrayOf(R.drawable.icon_banner_dot_normal, R.drawable.icon_banner_dot_selected)).setOnItemClickListener(BannerItemClickListener(item))
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        val itemList = item.items
        // A null list counts as zero pages. Looping and a 3000 ms auto-turn start only for two or
        // more pages, so a single page stays still.
        if ((itemList?.size ?: 0) > 1) {
            banner.setCanLoop(true)
            banner.startTurning(3000L)
        } else {
            banner.setCanLoop(false)
            // Stopping matters on rebind, because a recycled holder may still be turning from an
            // earlier multi-page item.
            banner.stopTurning()
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        val root = inflater.inflate(R.layout.layout_banner_binder, parent, false)
        return BaseViewHolder(root)
    }
}
