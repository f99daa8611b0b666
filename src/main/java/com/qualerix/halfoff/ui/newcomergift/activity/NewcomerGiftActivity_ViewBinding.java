/*
 * Looks up each required view of the activity layout and assigns it to the activity's fields. The
 * back view and the draw-all button are routed to onViewClicked through debouncing listeners.
 * unbind reverses this by clearing the fields and detaching both listeners.
 */
package com.qualerix.halfoff.ui.newcomergift.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

public class NewcomerGiftActivity_ViewBinding implements Unbinder {
  private NewcomerGiftActivity target;

  private View view2131296790;

  private View view2131296351;

  @UiThread
  public NewcomerGiftActivity_ViewBinding(NewcomerGiftActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewcomerGiftActivity_ViewBinding(final NewcomerGiftActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The error text names both the field and the click method, since this view serves both.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    // The view is kept here so unbind can remove its listener after the activity field has been
    // cleared.
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType fails if the id is missing or the view is of another class, so the
    // layout must contain all six views.
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.rclCoupons = Utils.findRequiredViewAsType(source, R.id.rcl_coupon, "field 'rclCoupons'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_draw_all, "field 'btnDrawAll' and method 'onViewClicked'");
    target.btnDrawAll = Utils.castView(view, R.id.btn_draw_all, "field 'btnDrawAll'", Button.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewcomerGiftActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.rclCoupons = null;
    target.emptyLayout = null;
    target.btnDrawAll = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
  }
}
