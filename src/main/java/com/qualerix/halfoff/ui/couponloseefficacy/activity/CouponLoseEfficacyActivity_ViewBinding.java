/*
 * Finds the activity's five bound views under a root view and fails if a required one is missing.
 * It also attaches a debounced listener to the back button that calls onViewClick. unbind clears
 * those fields and the listener, and it can succeed only once.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.activity;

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

public class CouponLoseEfficacyActivity_ViewBinding implements Unbinder {
  private CouponLoseEfficacyActivity target;

  private View rlBackView;

  @UiThread
  public CouponLoseEfficacyActivity_ViewBinding(CouponLoseEfficacyActivity target) {
    // The one-argument form uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponLoseEfficacyActivity_ViewBinding(final CouponLoseEfficacyActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The back view is kept in rlBackView as well, so unbind can still detach its listener after
    // the target's field is cleared.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponLoseEfficacyActivity target = this.target;
    // Because the first unbind set target to null, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.magicIndicator = null;
    target.mViewPager = null;

    // The listener is removed through the saved reference, because the target's rlBack field is
    // already null at this point.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
