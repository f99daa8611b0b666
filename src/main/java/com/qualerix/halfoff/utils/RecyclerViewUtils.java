/*
 * Works out how far a vertical RecyclerView has scrolled by adding up recorded item heights.
 * Heights are recorded on every scroll, whenever a child is detached and at each getScrollY call,
 * keyed by layout position. getScrollY sums the heights of the positions above the first visible
 * item, then adds how far that item is pushed up.
 */
package com.qualerix.halfoff.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

/**
 * 计算纵向RecyclerView已滚动的距离。
 * It remembers the height of every item position it has seen laid out, so the offset stays exact
 * with items of different heights (computeVerticalScrollOffset only estimates it).
 */
public class RecyclerViewUtils {
    private final RecyclerView recyclerView;
    /**
     * Maps a position to a height in pixels, with decorations and margins included; a position
     * never recorded counts as 0.
     */
    private final SparseIntArray itemHeights = new SparseIntArray();

    public RecyclerViewUtils(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                recordItemHeights();
            }
        });
        // A long scroll lays out and drops items within one step; they are measured when dropped.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                recordItemHeight(view);
            }
        });
    }

    public int getScrollY() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Layout managers other than LinearLayoutManager, and an empty list, give 0.
        if (!(layoutManager instanceof LinearLayoutManager) || layoutManager.getChildCount() == 0) {
            return 0;
        }
        // Records the visible children first, so the sum uses their current heights.
        recordItemHeights();
        int firstPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstPosition);
        if (firstView == null) {
            return 0;
        }
        int scrollY = 0;
        for (int position = 0; position < firstPosition; position++) {
            scrollY += itemHeights.get(position, 0);
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) firstView.getLayoutParams();
        int firstTop = layoutManager.getDecoratedTop(firstView) - lp.topMargin;
        // Example: heights of 100 and 150 for positions 0 and 1, first visible position 2 with its
        // top at -30, and no margin or padding give 250 + 0 - (-30) = 280.
        return scrollY + recyclerView.getPaddingTop() - firstTop;
    }

    private void recordItemHeights() {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        for (int i = 0; i < layoutManager.getChildCount(); i++) {
            recordItemHeight(layoutManager.getChildAt(i));
        }
    }

    private void recordItemHeight(View child) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (child == null || layoutManager == null) {
            return;
        }
        int position = recyclerView.getChildLayoutPosition(child);
        // Children without a layout position are skipped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Margins are added on top of the decorated height, so adjacent entries add up to the
        // scroll distance without gaps.
        int height = layoutManager.getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
        itemHeights.put(position, height);
    }
}
