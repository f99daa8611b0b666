package com.qualerix.android.libcommon.widget.commonrefresh;

import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pull-to-refresh wrapper around one scrolling list view, adding load-more: when the list is
 * scrolled to its end while loading is enabled (until setEnabledLoad(false)) and idle, the
 * OnListLoadListener is called once and the view stays in the loading state until
 * setLoading(false).
 */
public abstract class SwipeRefreshAdapterView<T extends View> extends SwipeRefreshLayout {

    protected final T mScrollView;

    private OnListLoadListener mOnListLoadListener;
    private boolean mEnabledLoad = true;
    private boolean mLoading;

    public SwipeRefreshAdapterView(Context context) {
        this(context, null);
    }

    public SwipeRefreshAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScrollView = createScrollView(context, attrs);
        addView(mScrollView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createScrollView(Context context, AttributeSet attrs);

    public T getScrollView() {
        return mScrollView;
    }

    /**
     * Shows the refresh spinner in the given colour without calling the refresh listener; the
     * caller starts the first load itself.
     */
    public void autoRefresh(@ColorRes int colorRes) {
        setColorSchemeResources(colorRes);
        setRefreshing(true);
    }

    public void setEnabledLoad(boolean enabledLoad) {
        mEnabledLoad = enabledLoad;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setOnListLoadListener(OnListLoadListener listener) {
        mOnListLoadListener = listener;
    }

    /**
     * Called by subclasses when the list reaches its end. Nothing happens while a refresh or a
     * load is running.
     */
    protected void onScrolledToEnd() {
        if (mEnabledLoad && !mLoading && !isRefreshing() && mOnListLoadListener != null) {
            mLoading = true;
            mOnListLoadListener.onListLoad();
        }
    }

    public interface OnListLoadListener {
        void onListLoad();
    }
}
