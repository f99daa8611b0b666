/*
 * Connects ShopSimpleCouponDtlActivity's view fields to views found by id in a root view, and
 * routes clicks on four of them to onViewClicked. Each lookup is required, so a missing id or a
 * view of the wrong type fails during binding and reports the quoted field description. The four
 * clickable views are also kept here, so that unbind can remove their listeners after nulling the
 * activity's fields. unbind may run only once.
 */
package com.qualerix.halfoff.ui.shop.activity;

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

import com.qualerix.halfoff.R;

public class ShopSimpleCouponDtlActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second unbind is detected.
   */
  private ShopSimpleCouponDtlActivity target;

  /**
   * Clickable views are held separately because unbind must clear their listeners after the
   * activity's fields have been nulled.
   */
  private View viewRlBack;

  private View viewLlApplicableShop;

  private View viewLlSeeMore;

  private View viewBtnDraw;

  @UiThread
  public ShopSimpleCouponDtlActivity_ViewBinding(ShopSimpleCouponDtlActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopSimpleCouponDtlActivity_ViewBinding(final ShopSimpleCouponDtlActivity target,
      View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click listener. castView then checks that the view
    // is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    viewRlBack = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvCouponValue = Utils.findRequiredViewAsType(source, R.id.tv_coupon_value, "field 'tvCouponValue'", TextView.class);
    target.tvUsageCondition = Utils.findRequiredViewAsType(source, R.id.tv_usage_condition, "field 'tvUsageCondition'", TextView.class);
    target.tvUseDateLimit = Utils.findRequiredViewAsType(source, R.id.tv_use_date_limit, "field 'tvUseDateLimit'", TextView.class);
    target.llCouponSummary = Utils.findRequiredViewAsType(source, R.id.ll_coupon_summary, "field 'llCouponSummary'", LinearLayout.class);
    target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
    target.tvLimitLabel = Utils.findRequiredViewAsType(source, R.id.tv_limit_label, "field 'tvLimitLabel'", TextView.class);
    target.tvAvailableAmountDesc = Utils.findRequiredViewAsType(source, R.id.tv_available_amount_desc, "field 'tvAvailableAmountDesc'", TextView.class);
    target.tvLimitDesc = Utils.findRequiredViewAsType(source, R.id.tv_limit_desc, "field 'tvLimitDesc'", TextView.class);
    target.tvApplicableShop = Utils.findRequiredViewAsType(source, R.id.tv_applicable_shop, "field 'tvApplicableShop'", TextView.class);
    // The shop row follows the same pattern: a required lookup, a type check, a kept reference and
    // a debounced click.
    view = Utils.findRequiredView(source, R.id.ll_applicable_shop, "field 'llApplicableShop' and method 'onViewClicked'");
    target.llApplicableShop = Utils.castView(view, R.id.ll_applicable_shop, "field 'llApplicableShop'", LinearLayout.class);
    viewLlApplicableShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "see more" row is bound the same way, so that onViewClicked can hide it and reveal
    // tvRuleDesc.
    view = Utils.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onViewClicked'");
    target.llSeeMore = Utils.castView(view, R.id.ll_see_more, "field 'llSeeMore'", LinearLayout.class);
    viewLlSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRuleDesc = Utils.findRequiredViewAsType(source, R.id.tv_ruleDesc, "field 'tvRuleDesc'", TextView.class);
    // The claim button is bound the same way. Its clicks reach onViewClicked, which calls the
    // presenter.
    view = Utils.findRequiredView(source, R.id.btn_draw, "field 'btnDraw' and method 'onViewClicked'");
    target.btnDraw = Utils.castView(view, R.id.btn_draw, "field 'btnDraw'", Button.class);
    viewBtnDraw = view;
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
    ShopSimpleCouponDtlActivity target = this.target;
    // A second unbind throws IllegalStateException, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the bindings as released before the fields are nulled.
    this.target = null;

    target.iv1 = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvShopName = null;
    target.tvCouponValue = null;
    target.tvUsageCondition = null;
    target.tvUseDateLimit = null;
    target.llCouponSummary = null;
    target.tvLimitDate = null;
    target.tvLimitLabel = null;
    target.tvAvailableAmountDesc = null;
    target.tvLimitDesc = null;
    target.tvApplicableShop = null;
    target.llApplicableShop = null;
    target.llSeeMore = null;
    target.tvRuleDesc = null;
    target.btnDraw = null;

    // Removes each click listener so the views no longer forward to the released activity, then
    // drops the reference.
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
    viewLlApplicableShop.setOnClickListener(null);
    viewLlApplicableShop = null;
    viewLlSeeMore.setOnClickListener(null);
    viewLlSeeMore = null;
    viewBtnDraw.setOnClickListener(null);
    viewBtnDraw = null;
  }
}
