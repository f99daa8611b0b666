/*
 * Lays out MyCity entries as tappable cells, and the isLocating flag given to the constructor
 * decides how the first cell is treated. In locating mode the first cell shows its own name plus a
 * locate icon, and no cell is highlighted. Otherwise the first cell shows a fixed label, and any
 * cell whose name equals checkedDistrict gets the checked background and text colour.
 * setCheckedDistrict rebinds every cell so the highlight moves. A tap passes the cell's position
 * and city to the InnerListener.
 */
package com.zaaach.citypicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualerix.android.libcommon.util.StringUtil;
import com.zaaach.citypicker.R;
import com.zaaach.citypicker.model.MyCity;

import java.util.List;

public class HisSearchAdapter extends RecyclerView.Adapter<HisSearchAdapter.GridViewHolder> {
    private Context mContext;
    private List<MyCity> mData;
    private InnerListener mInnerListener;
    private boolean isLocating;
    /**
     * Compared with each city name in non-locating mode; equals is called on the city name, so a
     * null value highlights no cell.
     */
    private String checkedDistrict;

    public void setCheckedDistrict(String district) {
        this.checkedDistrict = district;
        this.notifyDataSetChanged();
    }

    public HisSearchAdapter(Context context, List<MyCity> data, boolean isLocaing) {
        mContext = context;
        mData = data;
        isLocating = isLocaing;
    }

    @Override
    public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_his_search, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final GridViewHolder holder, int position) {
        final int pos = holder.getAdapterPosition();
        final MyCity data = mData.get(pos);
        if (data == null) {
            return;
        }
        // In non-locating mode position 0 shows a fixed label instead of its city name, but a tap
        // still reports the city object at that position.
        if (!isLocating && pos == 0) {
            holder.name.setText("全城");
        } else {
            holder.name.setText(data.getName());
        }
        if (isLocating && pos == 0) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }
        // Both branches set the background and the text colour, so a recycled cell that was
        // highlighted is reset when it no longer matches.
        if (!isLocating && data.getName().equals(checkedDistrict)) {
            holder.container.setBackgroundResource(R.drawable.search_item_checked_bg);
            holder.name.setTextColor(Color.parseColor("#7F51FA"));
        } else {
            holder.container.setBackgroundResource(R.drawable.search_item_bg);
            holder.name.setTextColor(Color.parseColor("#353535"));
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInnerListener != null) {
                    mInnerListener.dismiss(pos, data);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    /**
     * Holds the container, label and locate icon, found once per inflated cell.
     */
    public static class GridViewHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView imageView;
        LinearLayout container;

        public GridViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.cp_grid_item_layout);
            name = (TextView) itemView.findViewById(R.id.cp_gird_item_name);
            imageView = (ImageView) itemView.findViewById(R.id.iv_locate);
        }
    }
}
