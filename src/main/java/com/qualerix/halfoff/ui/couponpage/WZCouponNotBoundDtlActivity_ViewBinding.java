/*
 * Looks up every field of the activity by its id in a root view, casts it to the field's type and
 * stores it. For the four clickable views it also keeps the view and attaches a debouncing
 * listener that forwards the click to onViewClicked. unbind undoes all of this and can run only
 * once.
 */
package com.qualerix.halfoff.ui.couponpage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class WZCouponNotBoundDtlActivity_ViewBinding implements Unbinder {
  private WZCouponNotBoundDtlActivity target;

  /**
   * Kept only so that unbind can detach the listener from the rl_back view; the next three fields
   * do the same for lin_see_more, btn_refund and btn_check_shop.
   */
  private View view7f090216;

  private View view7f090162;

  private View view7f090087;

  private View view7f090056;

  @UiThread
  public WZCouponNotBoundDtlActivity_ViewBinding(WZCouponNotBoundDtlActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WZCouponNotBoundDtlActivity_ViewBinding(final WZCouponNotBoundDtlActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the quoted field name is used in that error
    // message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view7f090216 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding, so onViewClicked does
    // not need to guard against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.linCurrencyCoupon = Utils.findRequiredViewAsType(source, R.id.lin_currency_coupon, "field 'linCurrencyCoupon'", LinearLayout.class);
    target.tvBackDeclare = Utils.findRequiredViewAsType(source, R.id.tv_back_declare, "field 'tvBackDeclare'", TextView.class);
    target.tvRuleLabel = Utils.findRequiredViewAsType(source, R.id.tv_rule_label, "field 'tvRuleLabel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_see_more, "field 'linSeeMore' and method 'onViewClicked'");
    target.linSeeMore = Utils.castView(view, R.id.lin_see_more, "field 'linSeeMore'", LinearLayout.class);
    view7f090162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
    target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", Button.class);
    view7f090087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, because the field is declared as View.
    target.qr = Utils.findRequiredView(source, R.id.qr, "field 'qr'");
    view = Utils.findRequiredView(source, R.id.btn_check_shop, "field 'btnCheckShop' and method 'onViewClicked'");
    target.btnCheckShop = Utils.castView(view, R.id.btn_check_shop, "field 'btnCheckShop'", Button.class);
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvCouponDesc = Utils.findRequiredViewAsType(source, R.id.tv_coupon_desc, "field 'tvCouponDesc'", TextView.class);
    target.llBottomButton = Utils.findRequiredViewAsType(source, R.id.ll_bottom_button, "field 'llBottomButton'", LinearLayout.class);
    target.tvLimitLable = Utils.findRequiredViewAsType(source, R.id.tv_limit_label, "field 'tvLimitLable'", TextView.class);
    target.tvLimitValue = Utils.findRequiredViewAsType(source, R.id.tv_limit_value, "field 'tvLimitValue'", TextView.class);
    target.tvLabelBack = Utils.findRequiredViewAsType(source, R.id.tv_label_back, "field 'tvLabelBack'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WZCouponNotBoundDtlActivity target = this.target;
    // Clearing target before anything else is what makes a second unbind throw instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvShopName = null;
    target.tvCouponName = null;
    target.linCurrencyCoupon = null;
    target.tvBackDeclare = null;
    target.tvRuleLabel = null;
    target.linSeeMore = null;
    target.tvRuleDetail = null;
    target.tvMoney = null;
    target.btnRefund = null;
    target.qr = null;
    target.btnCheckShop = null;
    target.tvCouponDesc = null;
    target.llBottomButton = null;
    target.tvLimitLable = null;
    target.tvLimitValue = null;
    target.tvLabelBack = null;

    // Removing the listeners drops their reference to the activity held through target, so the
    // views no longer point back to it after unbinding.
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
    view7f090162.setOnClickListener(null);
    view7f090162 = null;
    view7f090087.setOnClickListener(null);
    view7f090087 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
