/*
 * Binds each annotated field of the activity to its view in the given source view, and wires three
 * clickable rows to onViewClick through debouncing listeners. A missing id or a view of the wrong
 * type makes the lookup throw, naming the field in the message. unbind undoes both steps, nulling
 * every field and detaching the three listeners. Binding must happen after the layout is set, and
 * unbind may run only once.
 */
package com.qualerix.halfoff.ui.couponloseefficacy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class InvalidCouponDtlActivity_ViewBinding implements Unbinder {
  private InvalidCouponDtlActivity target;

  /**
   * This field and the two below hold the clickable views only so that unbind can remove their
   * listeners.
   */
  private View rlBackView;

  private View llApplicableShopView;

  private View llSeeMoreView;

  @UiThread
  public InvalidCouponDtlActivity_ViewBinding(InvalidCouponDtlActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvalidCouponDtlActivity_ViewBinding(final InvalidCouponDtlActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together before calling
    // onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.linShopCoupon = Utils.findRequiredViewAsType(source, R.id.lin_shop_coupon, "field 'linShopCoupon'", LinearLayout.class);
    // Looked up without a cast, because the field is declared as a plain View.
    target.ivMark = Utils.findRequiredView(source, R.id.iv_mark, "field 'ivMark'");
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvUsageCondition = Utils.findRequiredViewAsType(source, R.id.tv_usage_condition, "field 'tvUsageCondition'", TextView.class);
    target.tvUseDateLimt = Utils.findRequiredViewAsType(source, R.id.tv_use_date_limit, "field 'tvUseDateLimt'", TextView.class);
    target.tvTimeLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_time_limit_label, "field 'tvTimeLimitLabel'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    target.tvLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_limit_label, "field 'tvLimitLabel'", TextView.class);
    target.tvLimitValue = Utils.findRequiredViewAsType(source, R.id.tv_limit_value, "field 'tvLimitValue'", TextView.class);
    target.tvApplicableShop = Utils.findRequiredViewAsType(source, R.id.tv_applicable_shop, "field 'tvApplicableShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_applicable_shop, "field 'llApplicableShop' and method 'onViewClick'");
    target.llApplicableShop = Utils.castView(view, R.id.ll_applicable_shop, "field 'llApplicableShop'", LinearLayout.class);
    llApplicableShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_rule_label, "field 'tvRuleLabel'", TextView.class);
    target.tvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onViewClick'");
    target.llSeeMore = Utils.castView(view, R.id.ll_see_more, "field 'llSeeMore'", LinearLayout.class);
    llSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvalidCouponDtlActivity target = this.target;
    // target is cleared first, so a second unbind fails here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.linShopCoupon = null;
    target.ivMark = null;
    target.tvShopName = null;
    target.tvDiscount = null;
    target.tvUsageCondition = null;
    target.tvUseDateLimt = null;
    target.tvTimeLimitLabel = null;
    target.tvTimeLimit = null;
    target.tvLimitLabel = null;
    target.tvLimitValue = null;
    target.tvApplicableShop = null;
    target.llApplicableShop = null;
    target.tvRuleLabel = null;
    target.tvRuleDetail = null;
    target.llSeeMore = null;

    // Listeners are detached so the views no longer reach the activity through the anonymous
    // classes.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llApplicableShopView.setOnClickListener(null);
    llApplicableShopView = null;
    llSeeMoreView.setOnClickListener(null);
    llSeeMoreView = null;
  }
}
