/*
 * Connects NoCoupontipDialog's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and stores it on the dialog. It attaches debounced
 * listeners that send taps on the three rows to onViewClicked. unbind reverses this by clearing
 * the dialog's fields and the listeners, and it may be called only once.
 */
package com.qualerix.halfoff.ui.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class NoCoupontipDialog_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can null the dialog's fields; set to null once bindings are cleared.
   */
  private NoCoupontipDialog target;

  /**
   * Each clickable row is kept here so unbind can remove its listener.
   */
  private View view2131296632;

  private View view2131296627;

  private View view2131296669;

  @UiThread
  public NoCoupontipDialog_ViewBinding(NoCoupontipDialog target) {
    // Searches from the window's decor view, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoCoupontipDialog_ViewBinding(final NoCoupontipDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent or the view has the wrong type, and the message
    // names the field.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_close, "field 'llClose' and method 'onViewClicked'");
    target.llClose = Utils.castView(view, R.id.ll_close, "field 'llClose'", LinearLayout.class);
    view2131296632 = view;
    // The debouncing listener ignores clicks that arrive right after an accepted one, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The buy label gets no listener; taps are taken by its row below.
    target.tvBuyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_buy_coupon, "field 'tvBuyCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_buy_coupon, "field 'llBuyCoupon' and method 'onViewClicked'");
    target.llBuyCoupon = Utils.castView(view, R.id.ll_buy_coupon, "field 'llBuyCoupon'", LinearLayout.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share_coupon, "field 'llShareCoupon' and method 'onViewClicked'");
    target.llShareCoupon = Utils.castView(view, R.id.ll_share_coupon, "field 'llShareCoupon'", LinearLayout.class);
    view2131296669 = view;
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
    NoCoupontipDialog target = this.target;
    // A second call fails here instead of silently clearing references again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.llClose = null;
    target.tvBuyCoupon = null;
    target.llBuyCoupon = null;
    target.llShareCoupon = null;

    // Listeners are removed so the views no longer reach the dialog.
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
