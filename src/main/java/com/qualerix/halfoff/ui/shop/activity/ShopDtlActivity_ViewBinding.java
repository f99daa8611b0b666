/*
 * Binds ShopDtlActivity's views to its fields and wires two of them to its click handler. The
 * constructor finds each required view under source by id and stores it in the activity. The back
 * button and the coupon image also get a debouncing listener that passes the clicked view to
 * target.onViewClicked. unbind may run only once: it clears the nine fields and removes both
 * listeners from the views saved for that purpose.
 */
package com.qualerix.halfoff.ui.shop.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ShopDtlActivity_ViewBinding implements Unbinder {
  private ShopDtlActivity target;

  private View rlBackView;

  private View bottomObtainWzCouponView;

  @UiThread
  public ShopDtlActivity_ViewBinding(ShopDtlActivity target) {
    // Searches the whole window from the decor view; call this after the content view is set, or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDtlActivity_ViewBinding(final ShopDtlActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field if the id is missing
    // under source or the view has another type, for example if magic_indicator were not a
    // MagicIndicator.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // A second click that arrives before the posted re-enable runs is ignored, so a double tap
    // calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.branchDtlTopAnchorView = Utils.findRequiredViewAsType(source, R.id.branch_dtl_top_anchor_view, "field 'branchDtlTopAnchorView'", FrameLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.bottom_obtain_wz_coupon, "field 'bottomObtainWzCoupon' and method 'onViewClicked'");
    target.bottomObtainWzCoupon = Utils.castView(view, R.id.bottom_obtain_wz_coupon, "field 'bottomObtainWzCoupon'", ImageView.class);
    bottomObtainWzCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same method with the clicked view, so that method can tell the
        // back button from the coupon button only by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDtlActivity target = this.target;
    // target is nulled right after this check, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.rvList = null;
    target.branchDtlTopAnchorView = null;
    target.magicIndicator = null;
    target.bottomObtainWzCoupon = null;
    target.emptyLayout = null;

    // Removing the listeners drops their captured reference to target, so the saved views no
    // longer keep the activity reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    bottomObtainWzCouponView.setOnClickListener(null);
    bottomObtainWzCouponView = null;
  }
}
