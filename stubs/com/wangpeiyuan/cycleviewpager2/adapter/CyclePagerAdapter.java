// Stand-in for CycleViewPager2 (com.wangpeiyuan.cycleviewpager2), not served: an adapter that,
// with two or more pages, adds a copy of the last page before the first and a copy of the first
// after the last, so that the pager can turn round.
package com.wangpeiyuan.cycleviewpager2.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CyclePagerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract int getRealItemCount();

    public abstract void onRealBindViewHolder(VH holder, int position);

    @Override
    public final int getItemCount() {
        int real = getRealItemCount();
        return real > 1 ? real + 2 : real;
    }

    @Override
    public final void onBindViewHolder(VH holder, int position) {
        onRealBindViewHolder(holder, getRealPosition(position));
    }

    /** The real page shown at pager position {@code position}. */
    public int getRealPosition(int position) {
        int real = getRealItemCount();
        if (real <= 1) {
            return position;
        }
        if (position == 0) {
            return real - 1;
        }
        return position == real + 1 ? 0 : position - 1;
    }
}
