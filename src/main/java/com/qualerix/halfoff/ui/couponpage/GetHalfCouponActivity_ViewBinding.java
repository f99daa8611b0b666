/*
 * Looks up each annotated view of the activity by id under a root view, casts it to the field's
 * type and stores it. It also wires the back area, the main button and the "see more" row to
 * onViewClicked. unbind undoes all of this once. Lookups go through Butter Knife's required-view
 * helpers, which throw if an id is missing from the layout, so every listed id must exist in the
 * inflated layout.
 */
package com.qualerix.halfoff.ui.couponpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

public class GetHalfCouponActivity_ViewBinding implements Unbinder {
  private GetHalfCouponActivity target;

  /**
   * Keeps the back view so unbind can detach its listener.
   */
  private View view2131296790;

  /**
   * Keeps the main button so unbind can detach its listener.
   */
  private View view2131296358;

  /**
   * Keeps the "see more" row so unbind can detach its listener.
   */
  private View view2131296610;

  @UiThread
  public GetHalfCouponActivity_ViewBinding(GetHalfCouponActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetHalfCouponActivity_ViewBinding(final GetHalfCouponActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // The debouncing listener drops a second click that arrives before the previous click's
    // re-enable has run. A fast double tap therefore calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvShareTip = Utils.findRequiredViewAsType(source, R.id.tv_share_tip, "field 'tvShareTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get, "field 'btnGet' and method 'onViewClicked'");
    target.btnGet = Utils.castView(view, R.id.btn_get, "field 'btnGet'", Button.class);
    view2131296358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.linCurrencyCoupon = Utils.findRequiredViewAsType(source, R.id.lin_currency_coupon, "field 'linCurrencyCoupon'", LinearLayout.class);
    target.linBottomButton = Utils.findRequiredViewAsType(source, R.id.lin_bottom_button, "field 'linBottomButton'", LinearLayout.class);
    target.tvBackDeclare = Utils.findRequiredViewAsType(source, R.id.tv_back_declare, "field 'tvBackDeclare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_see_more, "field 'linSeeMore' and method 'onViewClicked'");
    target.linSeeMore = Utils.castView(view, R.id.lin_see_more, "field 'linSeeMore'", LinearLayout.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBackLabel = Utils.findRequiredViewAsType(source, R.id.tv_back_label, "field 'tvBackLabel'", TextView.class);
    target.tvCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'tvCouponTitle'", TextView.class);
    target.tvCouponSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sub_title, "field 'tvCouponSubTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetHalfCouponActivity target = this.target;
    // Clears target before nulling the fields, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvRuleDetail = null;
    target.tvMoney = null;
    target.tvShareTip = null;
    target.btnGet = null;
    target.iv1 = null;
    target.linCurrencyCoupon = null;
    target.linBottomButton = null;
    target.tvBackDeclare = null;
    target.linSeeMore = null;
    target.tvBackLabel = null;
    target.tvCouponTitle = null;
    target.tvCouponSubTitle = null;
    target.llContainer = null;
    target.emptyLayout = null;

    // Detaches the click listeners so these views no longer point back at the activity through the
    // inner classes.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296358.setOnClickListener(null);
    view2131296358 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
  }
}
