/*
 * Connects RobCouponActivity's annotated view fields and its back-button handler to views found in
 * the layout, and detaches them again. The constructor looks up each required view by id and wires
 * a debouncing click listener on rl_back that forwards to onViewClicked. unbind nulls every bound
 * field, removes that listener and may run only once.
 */
package com.qualerix.halfoff.ui.couponpage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RobCouponActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null marks the bindings as already cleared.
     */
    private RobCouponActivity target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View rlBackView;

    @UiThread
    public RobCouponActivity_ViewBinding(RobCouponActivity target) {
        // The one-argument form searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RobCouponActivity_ViewBinding(final RobCouponActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        View view;
        // rl_back is looked up once and used both for the rlBack field and for the click handler,
        // so the error message names both.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // ButterKnife's debouncing listener drops a click that arrives right after another, before
        // the activity's own isFastClick check even runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RobCouponActivity target = this.target;
        // A second unbind throws rather than silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.rlBack = null;
        target.titleContainer = null;
        target.magicIndicator = null;
        target.mViewPager = null;

        // Removing the listener drops the view's reference to the activity through the anonymous
        // listener.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
