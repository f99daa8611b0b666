// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry here serves:
// a tab strip built from a CommonNavigatorAdapter: one title view per tab in a row (sharing the
// width equally in adjust mode, else at their own widths in a strip that scrolls to keep the
// current tab in view) with the adapter's indicator drawn over them. A title tap does only what
// the app's own click listener on it does.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout {

    private boolean mAdjustMode;
    private CommonNavigatorAdapter mAdapter;
    private boolean mAttached;

    private HorizontalScrollView mScrollView;
    private LinearLayout mTitleContainer;
    private IPagerIndicator mIndicator;
    private final List<Rect> mTitleBounds = new ArrayList<>();

    private int mSelectedIndex;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    /** In adjust mode the titles share the width equally and the strip does not scroll. */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAttached) {
            build();
        }
    }

    /**
     * The titles are built only on attach, in setAdjustMode and in setAdapter. Nothing here
     * listens to the adapter, whereas the library's navigator registers with it and rebuilds the
     * strip when the adapter's notifyDataSetChanged is called.
     */
    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        if (mAttached) {
            build();
        }
    }

    /** Called by MagicIndicator.setNavigator. */
    public void onAttachToMagicIndicator() {
        mAttached = true;
        build();
    }

    private void build() {
        removeAllViews();
        mScrollView = null;
        mIndicator = null;
        mTitleContainer = new LinearLayout(getContext());
        mTitleContainer.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout content;
        if (mAdjustMode) {
            content = this;
        } else {
            mScrollView = new HorizontalScrollView(getContext());
            mScrollView.setHorizontalScrollBarEnabled(false);
            addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            content = new FrameLayout(getContext());
            mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        content.addView(mTitleContainer, new LayoutParams(
                mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = mAdapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp = mAdjustMode
                        ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mTitleContainer.addView((View) title, lp);
            }
        }
        if (mAdapter != null) {
            mIndicator = mAdapter.getIndicator(getContext());
            if (mIndicator instanceof View) {
                content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        if (mSelectedIndex >= count) {
            mSelectedIndex = 0;
        }
        updateTitleStates();
        if (mIndicator != null) {
            mIndicator.onPageScrolled(mSelectedIndex, 0f, 0);
        }
    }

    private void updateTitleStates() {
        int count = mTitleContainer == null ? 0 : mTitleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = mTitleContainer.getChildAt(i);
            if (child instanceof IPagerTitleView) {
                if (i == mSelectedIndex) {
                    ((IPagerTitleView) child).onSelected(i, count);
                } else {
                    ((IPagerTitleView) child).onDeselected(i, count);
                }
            }
        }
    }

    public void onPageSelected(int position) {
        if (mTitleContainer == null || position < 0 || position >= mTitleContainer.getChildCount()) {
            return;
        }
        mSelectedIndex = position;
        updateTitleStates();
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            // Not scrolling: no onPageScrolled will follow to move the indicator there.
            onPageScrolled(position, 0f, 0);
        }
    }

    /** Page position plus the fraction (0 to 1) scrolled towards the next page. */
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the indicator gets the scroll progress here, and titles hear only onSelected and
        // onDeselected. The library's navigator also calls onEnter and onLeave on the titles with
        // the scroll fraction while a page is dragged, which titles that fade between colours
        // depend on.
        if (mIndicator != null) {
            mIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToTitle(position, positionOffset);
    }

    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    /** Keeps the (partly scrolled-to) current title in the middle of a scrolling strip. */
    private void scrollToTitle(int position, float positionOffset) {
        if (mScrollView == null || position < 0 || position >= mTitleBounds.size()) {
            return;
        }
        int next = Math.min(position + 1, mTitleBounds.size() - 1);
        float center = mTitleBounds.get(position).exactCenterX()
                + (mTitleBounds.get(next).exactCenterX() - mTitleBounds.get(position).exactCenterX()) * positionOffset;
        mScrollView.scrollTo((int) (center - mScrollView.getWidth() / 2f), 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mTitleContainer == null) {
            return;
        }
        mTitleBounds.clear();
        List<Rect> textBounds = new ArrayList<>();
        for (int i = 0; i < mTitleContainer.getChildCount(); i++) {
            View child = mTitleContainer.getChildAt(i);
            Rect bounds = new Rect(mTitleContainer.getLeft() + child.getLeft(), mTitleContainer.getTop() + child.getTop(),
                    mTitleContainer.getLeft() + child.getRight(), mTitleContainer.getTop() + child.getBottom());
            mTitleBounds.add(bounds);
            textBounds.add(textBounds(child, bounds));
        }
        if (mIndicator != null) {
            mIndicator.onTitleBoundsChanged(mTitleBounds, textBounds);
        }
        scrollToTitle(mSelectedIndex, 0f);
    }

    /** Where a centred TextView's text lies within its bounds; other views give their bounds. */
    private static Rect textBounds(View child, Rect bounds) {
        if (!(child instanceof TextView)) {
            return new Rect(bounds);
        }
        TextView textView = (TextView) child;
        CharSequence text = textView.getText();
        float textWidth = TextUtils.isEmpty(text) ? 0 : textView.getPaint().measureText(text.toString());
        int contentLeft = bounds.left + textView.getPaddingLeft();
        int contentRight = bounds.right - textView.getPaddingRight();
        int textLeft = (int) ((contentLeft + contentRight - textWidth) / 2);
        return new Rect(textLeft, bounds.top, (int) (textLeft + textWidth), bounds.bottom);
    }
}
