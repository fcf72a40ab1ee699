// Stand-in for CycleViewPager2 (com.wangpeiyuan.cycleviewpager2), not served: a FrameLayout
// holding a ViewPager2; with a CyclePagerAdapter of two or more pages, turning past either end
// goes round to the other.
package com.wangpeiyuan.cycleviewpager2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.wangpeiyuan.cycleviewpager2.adapter.CyclePagerAdapter;

public class CycleViewPager2 extends FrameLayout {

    private final ViewPager2 viewPager2;

    public CycleViewPager2(Context context) {
        this(context, null);
    }

    public CycleViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager2 = new ViewPager2(context);
        addView(viewPager2, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                // Once a turn onto a copied end page settles, jump to the page it copies.
                if (state != ViewPager2.SCROLL_STATE_IDLE || !isCycle()) {
                    return;
                }
                int count = viewPager2.getAdapter().getItemCount();
                int current = viewPager2.getCurrentItem();
                if (current == 0) {
                    viewPager2.setCurrentItem(count - 2, false);
                } else if (current == count - 1) {
                    viewPager2.setCurrentItem(1, false);
                }
            }
        });
    }

    private boolean isCycle() {
        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        return adapter instanceof CyclePagerAdapter && ((CyclePagerAdapter) adapter).getRealItemCount() > 1;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        viewPager2.setAdapter(adapter);
        if (isCycle()) {
            viewPager2.setCurrentItem(1, false);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return viewPager2.getAdapter();
    }

    /** {@code item} is the real page index. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        viewPager2.setCurrentItem(isCycle() ? item + 1 : item, smoothScroll);
    }

    public int getCurrentItem() {
        int current = viewPager2.getCurrentItem();
        return isCycle() ? ((CyclePagerAdapter) viewPager2.getAdapter()).getRealPosition(current) : current;
    }
}
