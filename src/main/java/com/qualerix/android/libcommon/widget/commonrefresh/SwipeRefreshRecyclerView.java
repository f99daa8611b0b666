/*
 * Supplies a plain RecyclerView to SwipeRefreshAdapterView and watches its scrolling. A downward
 * scroll step that leaves the list unable to scroll further down calls onScrolledToEnd. The base
 * class's loading checks then decide whether the load listener fires.
 */
package com.qualerix.android.libcommon.widget.commonrefresh;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * SwipeRefreshAdapterView holding a RecyclerView; scrolling up to the last item asks for the next
 * page.
 */
public class SwipeRefreshRecyclerView extends SwipeRefreshAdapterView<RecyclerView> {

    public SwipeRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 skips upward scrolls and the zero-delta call RecyclerView makes after
                // layout, so a list too short to scroll never starts a load.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    onScrolledToEnd();
                }
            }
        });
    }

    @Override
    protected RecyclerView createScrollView(Context context, AttributeSet attrs) {
        // attrs is not passed on, so XML attributes on this view never reach the RecyclerView.
        return new RecyclerView(context);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mScrollView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mScrollView.setLayoutManager(layoutManager);
    }
}
