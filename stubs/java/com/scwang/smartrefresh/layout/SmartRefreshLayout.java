// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry here serves: a
// layout around one content view (given in XML) with a header above it and a footer below it.
// Pulling the content down past the header's height while it is at its top starts a refresh;
// pulling it up while it is at its end, or scrolling it to its end, starts a load-more. Each
// start tells the listener, shows the header or footer until finishRefresh/finishLoadMore, and
// no new one starts meanwhile. autoRefresh starts a refresh from code.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_IDLE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    /** Share of the finger's travel the content follows while pulled. */
    private static final float DRAG_RATE = 0.5f;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private final RefreshHeader mHeader;
    private final RefreshFooter mFooter;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mDefaultHeaderHeight;
    private final int mDefaultFooterHeight;

    private int[] mPrimaryColors;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private int mState = STATE_IDLE;

    /** Offset of content, header and footer: above 0 the header shows, below 0 the footer. */
    private int mSpinner;
    private ValueAnimator mSpinnerAnimator;

    private float mDownX;
    private float mDownY;
    private boolean mDragging;
    private int mDragDirection;
    private View mTouchTarget;

    private RecyclerView mWatchedRecyclerView;

    private final RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // dy is 0 for the report after a layout; only real scrolls towards the end count.
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The library reads its own layout attributes (the srl ones, such as colours and enable
     * switches) from attrs; this stub hands attrs only to ViewGroup, so such settings given in XML
     * have no effect here.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeaderHeight = (int) (60 * density);
        mDefaultFooterHeight = (int) (50 * density);

        // The library uses a header or footer declared as a child in XML as the header or footer;
        // this stub always builds its own here, and getContentView would then take such a child
        // for the content.
        mHeader = sHeaderCreator != null
                ? sHeaderCreator.createRefreshHeader(context, this) : new MaterialHeader(context);
        mFooter = sFooterCreator != null
                ? sFooterCreator.createRefreshFooter(context, this) : new BallPulseFooter(context);
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
        addView(mHeader.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mFooter.getView(), new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (Build.VERSION.SDK_INT >= 21) {
            setNestedScrollingEnabled(true);
        }
    }

    public static void setDefaultRefreshHeaderCreator(@NonNull DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(@NonNull DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    // ---- settings ----

    @Override
    public void setPrimaryColorsId(int... primaryColorId) {
        int[] colors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        mPrimaryColors = colors;
        // Called from the header creator before the header and footer exist; the constructor
        // applies the colours then.
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    /** While set, no load-more starts. */
    public void setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
    }

    // ---- refresh ----

    /** Starts a refresh as if pulled: shows the header and tells the refresh listener. */
    public boolean autoRefresh() {
        // The library starts an automatic refresh without a listener and ends it by itself after a
        // delay; this stub refuses and returns false when no refresh listener is set.
        if (mState != STATE_IDLE || mRefreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        mHeader.onStart();
        animateSpinner(headerHeight());
        mRefreshListener.onRefresh(this);
    }

    /**
     * The library's no-argument finishRefresh keeps the header up for a short minimum time after
     * the refresh began; this stub ends it at once.
     */
    public void finishRefresh() {
        finishRefresh(0, true);
    }

    @Override
    public void finishRefresh(int delayed) {
        finishRefresh(delayed, true);
    }

    /** success only matters to headers that show a result; this one shows none. */
    public void finishRefresh(int delayed, boolean success) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_REFRESHING) {
                    mState = STATE_IDLE;
                    mHeader.onFinish();
                    animateSpinner(0);
                }
            }
        }, delayed);
    }

    // ---- load more ----

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null;
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        mFooter.onStart();
        animateSpinner(-footerHeight());
        mLoadMoreListener.onLoadMore(this);
    }

    public void finishLoadMore() {
        finishLoadMore(0, true, false);
    }

    @Override
    public void finishLoadMore(int delayed) {
        finishLoadMore(delayed, true, false);
    }

    /** Ends the load-more after the delay; noMoreData then stops further load-mores. */
    public void finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        runDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == STATE_LOADING) {
                    mState = STATE_IDLE;
                    mFooter.onFinish();
                    animateSpinner(0);
                }
                if (noMoreData) {
                    mNoMoreData = true;
                }
            }
        }, delayed);
    }

    /** Starts a load-more once the content has been scrolled to its end. */
    private void checkAutoLoadMore() {
        if (mState != STATE_IDLE || mDragging || !canLoadMore()) {
            return;
        }
        View target = findScrollingView(getContentView());
        if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private void runDelayed(Runnable action, int delayed) {
        if (delayed <= 0) {
            action.run();
        } else {
            mHandler.postDelayed(action, delayed);
        }
    }

    // ---- content ----

    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader.getView() && child != mFooter.getView()) {
                return child;
            }
        }
        return null;
    }

    /** The first view, depth first, that can scroll vertically; else the view itself. */
    private static View findScrollingView(View view) {
        View found = findScrollable(view);
        return found != null ? found : view;
    }

    private static View findScrollable(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The innermost view under (x, y) that can scroll vertically, else the view itself. */
    private static View findScrollingViewAt(View view, float x, float y) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                float childX = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float childY = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (childX >= 0 && childY >= 0 && childX < child.getWidth() && childY < child.getHeight()) {
                    View found = findScrollingViewAt(child, childX, childY);
                    if (found.canScrollVertically(1) || found.canScrollVertically(-1)) {
                        return found;
                    }
                    break;
                }
            }
        }
        return view;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChangedListener);
        View content = getContentView();
        mWatchedRecyclerView = findRecyclerView(content);
        if (mWatchedRecyclerView != null) {
            mWatchedRecyclerView.addOnScrollListener(mRecyclerScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChangedListener);
        if (mWatchedRecyclerView != null) {
            mWatchedRecyclerView.removeOnScrollListener(mRecyclerScrollListener);
            mWatchedRecyclerView = null;
        }
        if (mSpinnerAnimator != null) {
            mSpinnerAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private static RecyclerView findRecyclerView(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findRecyclerView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    // Scrolls of a nested-scrolling content (RecyclerView, NestedScrollView) arrive here; they
    // are passed on to nested-scrolling parents further up.
    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        super.onNestedScrollAccepted(child, target, axes);
        startNestedScroll(axes & SCROLL_AXIS_VERTICAL);
    }

    /**
     * The library also moves the header and footer with the unconsumed part of nested scrolls;
     * this stub uses them only to check for a load-more, and pulls come solely from the touch
     * handling below.
     */
    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        if (dyConsumed > 0 || dyUnconsumed > 0) {
            checkAutoLoadMore();
        }
    }

    // ---- header and footer position ----

    private int headerHeight() {
        int height = mHeader.getView().getMeasuredHeight();
        return height > 0 ? height : mDefaultHeaderHeight;
    }

    private int footerHeight() {
        int height = mFooter.getView().getMeasuredHeight();
        return height > 0 ? height : mDefaultFooterHeight;
    }

    private void setSpinner(int spinner) {
        mSpinner = spinner;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(spinner);
        }
        mHeader.getView().setTranslationY(spinner);
        mFooter.getView().setTranslationY(spinner);
    }

    private void animateSpinner(int target) {
        if (mSpinnerAnimator != null) {
            mSpinnerAnimator.cancel();
        }
        if (mSpinner == target) {
            return;
        }
        mSpinnerAnimator = ValueAnimator.ofInt(mSpinner, target);
        // The library's default rebound takes 300 ms; this stub uses 250 ms for every move of the
        // spinner.
        mSpinnerAnimator.setDuration(250);
        mSpinnerAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setSpinner((int) animation.getAnimatedValue());
            }
        });
        mSpinnerAnimator.start();
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        trackDrag(ev);
        int action = ev.getActionMasked();
        if (mDragging && action == MotionEvent.ACTION_MOVE) {
            float offset = (ev.getY() - mDownY) * DRAG_RATE;
            if (mDragDirection > 0) {
                // By default the library lets a pull go to 2.5 header or footer heights (its max
                // drag rate); this stub stops at twice the height.
                setSpinner((int) Math.max(0, Math.min(offset, headerHeight() * 2)));
            } else {
                setSpinner((int) Math.min(0, Math.max(offset, -footerHeight() * 2)));
            }
        } else if (mDragging && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
            mDragging = false;
            if (action == MotionEvent.ACTION_UP && mDragDirection > 0 && mSpinner >= headerHeight()) {
                startRefresh();
            } else if (action == MotionEvent.ACTION_UP && mDragDirection < 0 && -mSpinner >= footerHeight()) {
                startLoadMore();
            } else {
                animateSpinner(0);
            }
        }
        // Takes the gesture when no child does, so a pull can start anywhere.
        return action != MotionEvent.ACTION_DOWN || mState == STATE_IDLE;
    }

    /** Decides from the finger's travel whether a pull down or up has begun. */
    private void trackDrag(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                View content = getContentView();
                mTouchTarget = content == null ? null : findScrollingViewAt(content,
                        ev.getX() + getScrollX() - content.getLeft() - content.getTranslationX(),
                        ev.getY() + getScrollY() - content.getTop() - content.getTranslationY());
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || mState != STATE_IDLE || mTouchTarget == null) {
                    break;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (Math.abs(dy) <= mTouchSlop || Math.abs(dy) <= Math.abs(dx)) {
                    break;
                }
                // With no refresh listener the library still lets a pull start a refresh; here the
                // pull is not taken at all.
                if (dy > 0 && mRefreshListener != null && !mTouchTarget.canScrollVertically(-1)) {
                    mDragDirection = 1;
                    mDragging = true;
                } else if (dy < 0 && canLoadMore() && !mTouchTarget.canScrollVertically(1)) {
                    mDragDirection = -1;
                    mDragging = true;
                }
                if (mDragging) {
                    // The pull is measured from here, so the content does not jump by the slop.
                    mDownY = ev.getY();
                }
                break;
            default:
                break;
        }
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View content = getContentView();
        int width = 0;
        int height = 0;
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            width = content.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            height = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        width = resolveSize(Math.max(width + getPaddingLeft() + getPaddingRight(), getSuggestedMinimumWidth()),
                widthMeasureSpec);
        height = resolveSize(Math.max(height + getPaddingTop() + getPaddingBottom(), getSuggestedMinimumHeight()),
                heightMeasureSpec);
        setMeasuredDimension(width, height);

        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST);
        mHeader.getView().measure(childWidthSpec, childHeightSpec);
        mFooter.getView().measure(childWidthSpec, childHeightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentLeft = left + lp.leftMargin;
            int contentTop = top + lp.topMargin;
            content.layout(contentLeft, contentTop,
                    contentLeft + content.getMeasuredWidth(), contentTop + content.getMeasuredHeight());
        }
        // The header sits just above the top edge and the footer just below the bottom edge; the
        // spinner's translation slides them in.
        View header = mHeader.getView();
        header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        View footer = mFooter.getView();
        int bottom = b - t - getPaddingBottom();
        footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + footer.getMeasuredHeight());
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
