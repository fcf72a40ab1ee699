// Stand-in for CycleViewPager2 (com.wangpeiyuan.cycleviewpager2), not served: sets a pager up.
package com.wangpeiyuan.cycleviewpager2;

import androidx.recyclerview.widget.RecyclerView;

public class CycleViewPager2Helper {

    private final CycleViewPager2 cycleViewPager2;
    private RecyclerView.Adapter adapter;

    public CycleViewPager2Helper(CycleViewPager2 cycleViewPager2) {
        this.cycleViewPager2 = cycleViewPager2;
    }

    public CycleViewPager2Helper setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        return this;
    }

    public CycleViewPager2 build() {
        if (adapter != null) {
            cycleViewPager2.setAdapter(adapter);
        }
        return cycleViewPager2;
    }
}
