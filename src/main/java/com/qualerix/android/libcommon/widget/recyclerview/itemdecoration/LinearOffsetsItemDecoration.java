package com.qualerix.android.libcommon.widget.recyclerview.itemdecoration;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the items of a linear list, and optionally around the list as well.
 */
public class LinearOffsetsItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private int itemOffsets;
    private boolean offsetEdge;

    /**
     * orientation is LinearLayoutManager.HORIZONTAL (0) or VERTICAL (1).
     */
    public LinearOffsetsItemDecoration(int orientation) {
        this.orientation = orientation;
    }

    public void setItemOffsets(int itemOffsets) {
        this.itemOffsets = itemOffsets;
    }

    /**
     * When true the gap is also put before the first item, after the last one and along both
     * sides of the list.
     */
    public void setOffsetEdge(boolean offsetEdge) {
        this.offsetEdge = offsetEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        boolean first = position == 0;
        boolean last = position == state.getItemCount() - 1;
        int start = first ? (offsetEdge ? itemOffsets : 0) : itemOffsets;
        int end = last && offsetEdge ? itemOffsets : 0;
        int side = offsetEdge ? itemOffsets : 0;

        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.set(side, start, side, end);
        } else {
            outRect.set(start, side, end, side);
        }
    }
}
