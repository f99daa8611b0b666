/*
 * Connects the activity's view fields to the views in its layout and sends clicks on the back
 * area, QR image and see-more row to onViewClicked. The constructor looks up each view by id and
 * casts it. unbind undoes this by nulling every field and detaching the three click listeners, so
 * it must run exactly once after construction.
 */
package com.qualerix.halfoff.ui.couponpage;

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

import com.qualerix.halfoff.R;

public class WZCouponBoundDtlActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings have already been released.
   */
  private WZCouponBoundDtlActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296790;

  private View view2131296764;

  private View view2131296666;

  @UiThread
  public WZCouponBoundDtlActivity_ViewBinding(WZCouponBoundDtlActivity target) {
    // Uses the window's decor view as the search root, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WZCouponBoundDtlActivity_ViewBinding(final WZCouponBoundDtlActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, so a layout
    // change that drops one of these ids fails at bind time.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // DebouncingOnClickListener filters rapid repeat clicks and passes the clicked view to
    // onViewClicked, where its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qr, "field 'qr' and method 'onViewClicked'");
    target.qr = Utils.castView(view, R.id.qr, "field 'qr'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTimeLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_label, "field 'tvTimeLimitLabel'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    target.tvLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_limit_label, "field 'tvLimitLabel'", TextView.class);
    target.tvLimitValue = Utils.findRequiredViewAsType(source, R.id.tv_limit_value, "field 'tvLimitValue'", TextView.class);
    target.tvRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_rule_label, "field 'tvRuleLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onViewClicked'");
    target.llSeeMore = Utils.castView(view, R.id.ll_see_more, "field 'llSeeMore'", LinearLayout.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WZCouponBoundDtlActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvShopName = null;
    target.tvCouponName = null;
    target.tvCouponDesc = null;
    target.qr = null;
    target.tvTimeLimitLabel = null;
    target.tvTimeLimit = null;
    target.tvLimitLabel = null;
    target.tvLimitValue = null;
    target.tvRuleLabel = null;
    target.llSeeMore = null;
    target.tvRuleDetail = null;

    // The listeners are removed through the stored views because the activity's own fields are
    // already null at this point.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
  }
}
