/*
 * Looks up the activity's view fields by id under a root view, sends clicks on five views to
 * onViewClicked, and undoes both in unbind. findRequiredView and findRequiredViewAsType fail when
 * an id is missing or has the wrong type, so the layout must hold every id listed. The clicked
 * views are also kept in their own fields so unbind can remove their listeners after the target's
 * fields are nulled. unbind works once; a second call finds target null and throws.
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

import com.qualerix.halfoff.R;

public class UserCouponDtlActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is how a repeated unbind is detected.
   */
  private UserCouponDtlActivity target;

  /**
   * Held apart from the target's fields because unbind nulls those first and still needs these
   * views to clear their listeners.
   */
  private View rlBackClickView;
  private View linSeeMoreClickView;
  private View llApplyStoreClickView;
  private View qrClickView;
  private View btnDrawClickView;

  @UiThread
  public UserCouponDtlActivity_ViewBinding(UserCouponDtlActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCouponDtlActivity_ViewBinding(final UserCouponDtlActivity target, View source) {
    this.target = target;

    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names the field and method that appear in the error raised when the
    // id is absent.
    View rlBackView = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout before assigning it.
    target.rlBack = Utils.castView(rlBackView, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);

    rlBackClickView = rlBackView;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls
    // onViewClicked once.
    rlBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvUsageCondition = Utils.findRequiredViewAsType(source, R.id.tv_usage_condition, "field 'tvUsageCondition'", TextView.class);
    target.tvUseDateLimit = Utils.findRequiredViewAsType(source, R.id.tv_use_date_limit, "field 'tvUseDateLimit'", TextView.class);
    target.tvLimitDesc = Utils.findRequiredViewAsType(source, R.id.tv_limitDesc, "field 'tvLimitDesc'", TextView.class);
    target.tvApplyStore = Utils.findRequiredViewAsType(source, R.id.tv_applyStore, "field 'tvApplyStore'", TextView.class);
    // The view is found untyped first, so the same instance serves as the typed field and as the
    // view holding the click listener.
    View llApplyStoreView = Utils.findRequiredView(source, R.id.ll_applyStore, "field 'llApplyStore' and method 'onViewClicked'");
    target.llApplyStore = Utils.castView(llApplyStoreView, R.id.ll_applyStore, "field 'llApplyStore'", LinearLayout.class);

    llApplyStoreClickView = llApplyStoreView;
    llApplyStoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View linSeeMoreView = Utils.findRequiredView(source, R.id.lin_see_more, "field 'linSeeMore' and method 'onViewClicked'");
    target.linSeeMore = Utils.castView(linSeeMoreView, R.id.lin_see_more, "field 'linSeeMore'", LinearLayout.class);

    linSeeMoreClickView = linSeeMoreView;
    linSeeMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRuleDesc = Utils.findRequiredViewAsType(source, R.id.tv_ruleDesc, "field 'tvRuleDesc'", TextView.class);
    View qrView = Utils.findRequiredView(source, R.id.qr, "field 'qrImage' and method 'onViewClicked'");
    target.qrImage = Utils.castView(qrView, R.id.qr, "field 'qrImage'", ImageView.class);

    qrClickView = qrView;
    qrView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLimitDate = Utils.findRequiredViewAsType(source, R.id.tv_limit_date, "field 'tvLimitDate'", TextView.class);
    // btn_draw also routes to onViewClicked, whose switch decides what its id does.
    View btnDrawView = Utils.findRequiredView(source, R.id.btn_draw, "field 'btnDraw' and method 'onViewClicked'");
    target.btnDraw = Utils.castView(btnDrawView, R.id.btn_draw, "field 'btnDraw'", Button.class);

    btnDrawClickView = btnDrawView;
    btnDrawView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and clears it before anything else, so a second unbind meets the null check and
    // throws.
    UserCouponDtlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvShopName = null;
    target.tvDiscount = null;
    target.tvUsageCondition = null;
    target.tvUseDateLimit = null;
    target.tvLimitDesc = null;
    target.tvApplyStore = null;
    target.llApplyStore = null;
    target.linSeeMore = null;
    target.tvRuleDesc = null;
    target.qrImage = null;
    target.tvLimitDate = null;
    target.btnDraw = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity through their
    // captured target.
    rlBackClickView.setOnClickListener(null);
    rlBackClickView = null;
    llApplyStoreClickView.setOnClickListener(null);
    llApplyStoreClickView = null;
    linSeeMoreClickView.setOnClickListener(null);
    linSeeMoreClickView = null;
    qrClickView.setOnClickListener(null);
    qrClickView = null;
    btnDrawClickView.setOnClickListener(null);
    btnDrawClickView = null;
  }
}
