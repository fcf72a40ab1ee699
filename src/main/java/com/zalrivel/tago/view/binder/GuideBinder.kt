package com.zalrivel.tago.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.a.a.h
import com.drakeet.multitype.ItemViewBinder
import com.zalrivel.tago.R
import com.zalrivel.tago.dto.GroupListBean
import com.wangpeiyuan.cycleviewpager2.CycleViewPager2
import com.wangpeiyuan.cycleviewpager2.c_2

class GuideBinder : ItemViewBinder<GroupListBean, h>() {
    override fun onBindViewHolder(holder: h, item: GroupListBean) {
        val viewPager2 = holder.d<CycleViewPager2>(R.id.viewPager)
        // Every bind builds a new helper and adapter, replacing the recycled pager's content.
        val cycleViewPager2Helper = c_2(viewPager2)
        cycleViewPager2Helper.a(BannerAdapter(item.items))
        cycleViewPager2Helper.a()
        // Resets to the first page without animation, so a recycled pager drops its old position.
        viewPager2.setCurrentItem(0, false)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): h {
        return h(inflater.inflate(R.layout.layout_guide_binder, parent, false))
    }
}
