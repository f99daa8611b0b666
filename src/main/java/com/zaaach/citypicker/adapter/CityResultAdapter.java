/*
 * Shows a list of MyCity entries as single text rows in a RecyclerView and reports taps to an
 * InnerListener. The list comes from the constructor or from updateData, which triggers a full
 * rebind. Each bound row captures its position and city, so a later tap hands exactly those values
 * to the listener's dismiss call.
 */
package com.zaaach.citypicker.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaaach.citypicker.R;
import com.zaaach.citypicker.model.MyCity;

import java.util.List;

public class CityResultAdapter extends RecyclerView.Adapter<CityResultAdapter.BaseViewHolder> {
    private List<MyCity> mData;
    private Context mContext;
    private InnerListener mInnerListener;
    private LinearLayoutManager mLayoutManager;

    public CityResultAdapter(Context context, List<MyCity> data) {
        this.mData = data;
        this.mContext = context;
    }


    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    /**
     * Keeps the passed list itself instead of a copy, so later changes to it show up after the
     * next rebind.
     */
    public void updateData(List<MyCity> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.cp_list_item_default_layout, parent, false);
        return new DefaultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CityResultAdapter.BaseViewHolder holder, int position) {
        if (holder == null) {
            return;
        }

        if (holder instanceof DefaultViewHolder) {
            // The holder's adapter position is used instead of the position argument; both the row
            // lookup and the value later passed to the listener come from it.
            final int pos = holder.getAdapterPosition();
            final MyCity data = mData.get(pos);
            // Null entries are skipped without setting text or a click handler.
            if (data == null) {
                return;
            }
            DefaultViewHolder nameHolder = (DefaultViewHolder) holder;
            nameHolder.name.setText(data.getName());
            nameHolder.name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at tap time, so one set after binding still receives
                    // taps.
                    if (mInnerListener != null) {
                        mInnerListener.dismiss(pos, data);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return mData == null ? 0 : mData.size();
    }

    public void setInnerListener(InnerListener listener) {
        this.mInnerListener = listener;
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onCreateViewHolder creates only this holder type; its name view is looked up once per
     * inflated row.
     */
    public static class DefaultViewHolder extends BaseViewHolder {
        TextView name;

        DefaultViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.cp_list_item_name);
        }
    }
}
