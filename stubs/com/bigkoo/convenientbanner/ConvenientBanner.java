// Stand-in for ConvenientBanner 2.1.x (com.bigkoo.convenientbanner), not served: a horizontal
// pager of pages made by a CBViewHolderCreator, with indicator dots, looping, page clicks and
// automatic turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    /** With looping on, the pager holds this many rounds of the pages and starts in the middle. */
    private static final int LOOP_ROUNDS = 200;

    private final ViewPager2 viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> dots = new ArrayList<>();
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (turningOn && getRealCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next < adapter.getItemCount() ? next : 0, true);
                postDelayed(this, turningTime);
            }
        }
    };

    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator creator;
    private final PageAdapter adapter = new PageAdapter();
    private int[] indicatorIds;
    private OnItemClickListener onItemClickListener;
    private boolean canLoop = true;
    private boolean turningOn;
    private long turningTime;

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = dp(10);
        addView(indicator, lp);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                showSelectedDot();
            }
        });
    }

    /** {@code datas} is a raw List so that a {@code ConvenientBanner<*>} from Kotlin takes it. */
    @SuppressWarnings("unchecked")
    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List datas) {
        this.creator = holderCreator;
        this.data = datas == null ? new ArrayList<T>() : (List<T>) datas;
        viewPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(startItem(), false);
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /** {@code page_indicatorId} holds the dot drawables: {normal, selected}. */
    public ConvenientBanner setPageIndicator(int[] page_indicatorId) {
        indicatorIds = page_indicatorId;
        indicator.removeAllViews();
        dots.clear();
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(dp(5), 0, dp(5), 0);
            indicator.addView(dot);
            dots.add(dot);
        }
        showSelectedDot();
        return this;
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        lp.addRule(ALIGN_PARENT_LEFT, align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? TRUE : 0);
        lp.addRule(ALIGN_PARENT_RIGHT, align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? TRUE : 0);
        lp.addRule(CENTER_HORIZONTAL, align == PageIndicatorAlign.CENTER_HORIZONTAL ? TRUE : 0);
        indicator.setLayoutParams(lp);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        if (this.canLoop != canLoop) {
            int real = getCurrentItem();
            this.canLoop = canLoop;
            adapter.notifyDataSetChanged();
            viewPager.setCurrentItem(startItem() + real, false);
        }
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        stopTurning();
        turningOn = true;
        turningTime = autoTurningTime;
        postDelayed(turning, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        turningOn = false;
        removeCallbacks(turning);
    }

    /** The data index of the page shown. */
    public int getCurrentItem() {
        int count = getRealCount();
        return count == 0 ? 0 : viewPager.getCurrentItem() % count;
    }

    private int getRealCount() {
        return data.size();
    }

    private boolean looping() {
        return canLoop && getRealCount() > 1;
    }

    private int startItem() {
        return looping() ? getRealCount() * (LOOP_ROUNDS / 2) : 0;
    }

    private void showSelectedDot() {
        if (indicatorIds == null || indicatorIds.length < 2) {
            return;
        }
        int selected = getCurrentItem();
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(indicatorIds[i == selected ? 1 : 0]);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private final class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            // Each page fills the banner.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(view);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(Holder holder, int position) {
            int real = position % getRealCount();
            holder.updateUI(data.get(real));
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(real);
                }
            });
        }

        @Override
        public int getItemCount() {
            return looping() ? getRealCount() * LOOP_ROUNDS : getRealCount();
        }
    }
}
