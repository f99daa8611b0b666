/*
 * Connects NewComerGiftDtlActivity's @BindView fields to views found under a source view. Clicks
 * on five of those views go to onViewClicked through DebouncingOnClickListener. The constructor
 * must run before the activity touches any bound field. unbind clears the fields and the click
 * listeners, and can be used only once. The numbered View fields keep the clickable views so
 * unbind can remove their listeners.
 */
package com.qualerix.halfoff.ui.newcomergift.activity;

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

public class NewComerGiftDtlActivity_ViewBinding implements Unbinder {
  private NewComerGiftDtlActivity target;

  /**
   * Kept only so unbind can remove the rl_back listener; the other numbered fields do the same for
   * their views.
   */
  private View view2131296790;

  private View view2131296764;

  private View view2131296618;

  private View view2131296666;

  private View view2131296350;

  @UiThread
  public NewComerGiftDtlActivity_ViewBinding(NewComerGiftDtlActivity target) {
    // With no source given, the lookup runs under the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewComerGiftDtlActivity_ViewBinding(final NewComerGiftDtlActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a required view is missing
    // or has the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // Fields that also take clicks are looked up as plain views first, so the same view object can
    // be cast into the field and given a listener.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // The debouncing listener drops rapid repeat clicks, which keeps double taps from sending two
    // presenter requests.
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
    view = Utils.findRequiredView(source, R.id.qr, "field 'qrImage' and method 'onViewClicked'");
    target.qrImage = Utils.castView(view, R.id.qr, "field 'qrImage'", ImageView.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
    target.tvLimitDesc = Utils.findRequiredViewAsType(source, R.id.tv_limit_desc, "field 'tvLimitDesc'", TextView.class);
    target.tvApplicableShop = Utils.findRequiredViewAsType(source, R.id.tv_applicable_shop, "field 'tvApplicableShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_applicable_shop, "field 'llApplicableShop' and method 'onViewClicked'");
    target.llApplicableShop = Utils.castView(view, R.id.ll_applicable_shop, "field 'llApplicableShop'", LinearLayout.class);
    view2131296618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_see_more, "field 'llSeeMore' and method 'onViewClicked'");
    target.llSeeMore = Utils.castView(view, R.id.ll_see_more, "field 'llSeeMore'", LinearLayout.class);
    view2131296666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRuleDesc = Utils.findRequiredViewAsType(source, R.id.tv_ruleDesc, "field 'tvRuleDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_draw, "field 'btnDraw' and method 'onViewClicked'");
    target.btnDraw = Utils.castView(view, R.id.btn_draw, "field 'btnDraw'", Button.class);
    view2131296350 = view;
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
    NewComerGiftDtlActivity target = this.target;
    // A second unbind fails here, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvShopName = null;
    target.tvCouponValue = null;
    target.tvUsageCondition = null;
    target.tvUseDateLimit = null;
    target.qrImage = null;
    target.tvLimitDate = null;
    target.tvLimitDesc = null;
    target.tvApplicableShop = null;
    target.llApplicableShop = null;
    target.llSeeMore = null;
    target.tvRuleDesc = null;
    target.btnDraw = null;

    // Removing each listener breaks the anonymous listeners' hold on the activity, and the stored
    // view is then released.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131296666.setOnClickListener(null);
    view2131296666 = null;
    view2131296350.setOnClickListener(null);
    view2131296350 = null;
  }
}
