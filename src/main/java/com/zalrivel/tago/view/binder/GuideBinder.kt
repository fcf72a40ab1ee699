/*
 * Binds a GroupListBean to a cycling banner, with one BannerAdapter page per ItemGroup in its
 * items.
 */
package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.GroupListBean
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2Helper

class GuideBinder : ItemViewBinder<GroupListBean, BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: GroupListBean) {
        val viewPager2 = holder.getView<CycleViewPager2>(R.id.viewPager)
        // Every bind builds a new helper and a new adapter, so a recycled holder drops the pages
        // of the previous group.
        val cycleViewPager2Helper = CycleViewPager2Helper(viewPager2)
        cycleViewPager2Helper.setAdapter(BannerAdapter(item.items))
        cycleViewPager2Helper.build()
        // Jumps to position 0 without animation, so a rebound banner starts from its first page
        // again.
        viewPager2.setCurrentItem(0, false)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): BaseViewHolder {
        return BaseViewHolder(inflater.inflate(R.layout.layout_guide_binder, parent, false))
    }
}
