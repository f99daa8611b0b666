/*
 * Binds UsedCouponListActivity's view fields to their layout ids and routes back-button clicks to
 * onViewClicked. The constructor looks up every required view, and unbind later clears those
 * fields and detaches the click listener, so the two calls are meant to be made as a pair.
 */
package com.qualerix.halfoff.ui.coupon.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.R;

public class UsedCouponListActivity_ViewBinding implements Unbinder {
  private UsedCouponListActivity target;

  private View backView;

  @UiThread
  public UsedCouponListActivity_ViewBinding(UsedCouponListActivity target) {
    // With no explicit root, lookups start from the window's decor view, so the layout must
    // already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UsedCouponListActivity_ViewBinding(final UsedCouponListActivity target, View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_back is first looked up as a plain View because it needs both a typed field and a click
    // listener. The view is kept in backView so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. The first call
   * nulls every bound field and removes the back click listener so the activity is no longer
   * referenced.
   */
  @Override
  @CallSuper
  public void unbind() {
    UsedCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.swipeRefresh = null;
    target.emptyLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
