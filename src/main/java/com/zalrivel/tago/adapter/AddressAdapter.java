/*
 * RecyclerView adapter for a single-choice list of regions, with a check mark on the selected row.
 * Each row's position is stored as a tag on its layout, and the adapter itself handles the click.
 * A click marks that region alone as selected and reports it with the adapter's viewType value to
 * the listener.
 */
package com.zalrivel.tago.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalrivel.tago.R;
import com.zalrivel.tago.model.Region;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> implements View.OnClickListener {

    /**
     * Holds its own copy of the list: the constructor and updateItems copy the list passed in, so
     * later changes to that list are not seen.
     */
    private List<Region> items = new ArrayList<>();
    private Context context;
    public AddressSelectListener itemClickListener;
    /**
     * A value passed through to the listener; it is not the RecyclerView view type, which
     * onCreateViewHolder ignores.
     */
    private int viewType;


    static class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView addressText;
        ImageView checkedIcon;
        LinearLayout itemLayout;

        public AddressViewHolder(View itemView) {
            super(itemView);
            addressText = (TextView) itemView.findViewById(R.id.tv_address);
            checkedIcon = (ImageView) itemView.findViewById(R.id.iv_address);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_address);
        }
    }

    public AddressAdapter(Context context, List<Region> items, int viewType) {
        this.items.clear();
        this.items.addAll(items);
        this.viewType = viewType;
        this.context = context;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public AddressAdapter setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is the Integer set in onBindViewHolder and is refreshed on each bind.
        int position = (int) v.getTag();
        // With no listener set, a click changes nothing, not even the selection flags.
        if (itemClickListener != null) {
            // All flags are cleared first so at most one region stays selected.
            for (Region region : items) {
                region.setSelect(false);
            }
            items.get(position).setSelect(true);
            itemClickListener.onItemClick(items.get(position), viewType);
        }
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        // Rebinding sets a new tag, so the tag matches the row's current position.
        holder.itemLayout.setTag(position);
        Region item = items.get(position);
        holder.addressText.setSelected(item.isSelect());
        holder.checkedIcon.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
        holder.addressText.setText(items.get(position).getName());
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_item, parent, false);
        AddressViewHolder holder = new AddressViewHolder(view);
        holder.itemLayout.setOnClickListener(this);
        return holder;
    }

    public void updateItems(List<Region> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    public interface AddressSelectListener {
        void onItemClick(Region item, int viewType);
    }

    public void setOnItemClickListener(AddressSelectListener listener) {
        this.itemClickListener = listener;
    }


}
