package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bigkoo.convenientbanner.ConvenientBanner
import com.chad.library.a.a.h
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.ItemListHolder

/**
 * Renders an ItemListHolder as a single banner row whose pages come from item.items.
 */
class BannerBinder : ItemViewBinder<ItemListHolder, h>() {

    override fun onBindViewHolder(holder: h, item: ItemListHolder) {
        val convenientBanner = holder.d<ConvenientBanner<*>>(R.id.viewPager)

        val banner = convenientBanner.a(BannerHolderFactory(), item.items)
                .a(intArrayOf(R.drawable.icon_banner_dot_normal, R.drawable.icon_banner_dot_selected)).a(BannerItemClickListener(item))
                .a(ConvenientBanner.b_2.CENTER_HORIZONTAL)
        val itemList = item.items
        // A null list counts as size 0, so null, empty and one-item lists all take the else
        // branch. Only two or more items take the first.
        if ((itemList?.size ?: 0) > 1) {
            banner.a(true)
            banner.a(3000L)
        } else {
            banner.a(false)
            banner.b()
        }
    }


    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): h {
        val root = inflater.inflate(R.layout.layout_banner_binder, parent, false)
        return h(root)
    }
}
