/*
 * Connects CouponApplyShopDialog's three bound views and its cancel click to views found under a
 * root view, and undoes that connection in unbind. The dialog gets this binding through
 * ButterKnife.bind once its layout is set.
 */
package com.qualerix.halfoff.ui.couponpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class CouponApplyShopDialog_ViewBinding implements Unbinder {
  private CouponApplyShopDialog target;

  private View view2131296629;

  @UiThread
  public CouponApplyShopDialog_ViewBinding(CouponApplyShopDialog target) {
    // The dialog window's decor view is the lookup root, so the layout must already be set, as the
    // dialog's setContentView() does before it binds.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponApplyShopDialog_ViewBinding(final CouponApplyShopDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cancel, "field 'llCancel' and method 'onViewClicked'");
    target.llCancel = Utils.castView(view, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    view2131296629 = view;
    // Clicks on the cancel area reach onViewClicked, which dismisses the dialog, through the
    // debounced listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rclShops = Utils.findRequiredViewAsType(source, R.id.rcl_shops, "field 'rclShops'", RecyclerView.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. Otherwise the
   * fields are set to null and the cancel listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    CouponApplyShopDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llCancel = null;
    target.rclShops = null;

    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
