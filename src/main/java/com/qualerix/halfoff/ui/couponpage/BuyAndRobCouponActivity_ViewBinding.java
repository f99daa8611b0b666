/*
 * Connects BuyAndRobCouponActivity's @BindView fields and its onViewClicked handler to views in a
 * layout, and undoes that connection in unbind. The constructor looks up every field by id. For
 * the back area, the see-more link and the buy button, it also stores the view and sets a click
 * listener that calls onViewClicked. unbind clears the fields and removes those three listeners,
 * and it can run only once per binding.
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

public class BuyAndRobCouponActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field and uses it to detect a second unbind.
   */
  private BuyAndRobCouponActivity target;

  /**
   * The three stored views are kept only so that unbind can remove their click listeners.
   */
  private View view2131296790;

  private View view2131296610;

  private View view2131296336;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public BuyAndRobCouponActivity_ViewBinding(BuyAndRobCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyAndRobCouponActivity_ViewBinding(final BuyAndRobCouponActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup throws when the id is missing under the source. The typed forms
    // also throw when the view found is of a different class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // DebouncingOnClickListener forwards the click through doClick, then ignores further clicks
    // until the main thread has run the re-enable step it posts after each accepted click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.linCurrencyCoupon = Utils.findRequiredViewAsType(source, R.id.lin_currency_coupon, "field 'linCurrencyCoupon'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDateTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_date_time_limit, "field 'tvDateTimeLimit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_see_more, "field 'linSeeMore' and method 'onViewClicked'");
    target.linSeeMore = Utils.castView(view, R.id.lin_see_more, "field 'linSeeMore'", LinearLayout.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_buy_rob, "field 'btnBuyRob' and method 'onViewClicked'");
    target.btnBuyRob = Utils.castView(view, R.id.btn_buy_rob, "field 'btnBuyRob'", Button.class);
    view2131296336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llRule = Utils.findRequiredViewAsType(source, R.id.ll_rule, "field 'llRule'", LinearLayout.class);
  }

  /**
   * A second call finds target already null and throws IllegalStateException. Otherwise the fields
   * are set to null and the listeners removed, so these views no longer hold a reference to the
   * activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BuyAndRobCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvMoney = null;
    target.linCurrencyCoupon = null;
    target.tvShopName = null;
    target.tvDateTimeLimit = null;
    target.linSeeMore = null;
    target.tvRuleDetail = null;
    target.btnBuyRob = null;
    target.llRule = null;

    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296336.setOnClickListener(null);
    view2131296336 = null;
  }
}
