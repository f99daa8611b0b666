/*
 * Connects the fragment's view fields to the views in its layout and routes two of them to
 * onClickView. The constructor looks up each id in the source view, casts it and stores it on the
 * target. Later, unbind clears those fields and detaches the click listeners, and it may run only
 * once.
 */
package com.qualerix.halfoff.ui.mybrokerage.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

public class UnSettleAccountsMemberFragment_ViewBinding implements Unbinder {
  private UnSettleAccountsMemberFragment target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners after the target's
   * fields have been cleared.
   */
  private View llSettleAccountsRuleTitleView;

  private View btnSettleAccountView;

  @UiThread
  public UnSettleAccountsMemberFragment_ViewBinding(final UnSettleAccountsMemberFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException when the id is missing from the layout or
    // the view has the wrong type, and the message names the field.
    target.srlContainer = Utils.findRequiredViewAsType(source, R.id.srl_container, "field 'srlContainer'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_settle_accounts_rule_title, "field 'llSettleAccountsRuleTitle' and method 'onClickView'");
    target.llSettleAccountsRuleTitle = Utils.castView(view, R.id.ll_settle_accounts_rule_title, "field 'llSettleAccountsRuleTitle'", LinearLayout.class);
    llSettleAccountsRuleTitleView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after another, in addition to
    // the fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.llSettleAccountsRule = Utils.findRequiredViewAsType(source, R.id.ll_settle_accounts_rule, "field 'llSettleAccountsRule'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_settle_account, "field 'btnSettleAccount' and method 'onClickView'");
    target.btnSettleAccount = Utils.castView(view, R.id.btn_settle_account, "field 'btnSettleAccount'", Button.class);
    btnSettleAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.tvUnsettleAccountsNum = Utils.findRequiredViewAsType(source, R.id.tv_unsettle_accounts_num, "field 'tvUnsettleAccountsNum'", TextView.class);
    target.tvAfterSettleAccountsMoney = Utils.findRequiredViewAsType(source, R.id.tv_after_settle_accounts_money, "field 'tvAfterSettleAccountsMoney'", TextView.class);
    target.rclSettleAccountsRule = Utils.findRequiredViewAsType(source, R.id.rcl_settle_accounts_rule, "field 'rclSettleAccountsRule'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnSettleAccountsMemberFragment target = this.target;
    // The target field also marks whether the views are bound: a second unbind finds it null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlContainer = null;
    target.rvList = null;
    target.emptyLayout = null;
    target.llSettleAccountsRuleTitle = null;
    target.llSettleAccountsRule = null;
    target.btnSettleAccount = null;
    target.tvUnsettleAccountsNum = null;
    target.tvAfterSettleAccountsMoney = null;
    target.rclSettleAccountsRule = null;

    // Listeners are removed from the stored views rather than from the target's fields, which are
    // already null at this point.
    llSettleAccountsRuleTitleView.setOnClickListener(null);
    llSettleAccountsRuleTitleView = null;
    btnSettleAccountView.setOnClickListener(null);
    btnSettleAccountView = null;
  }
}
