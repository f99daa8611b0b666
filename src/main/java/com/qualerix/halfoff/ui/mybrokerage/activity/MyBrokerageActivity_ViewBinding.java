/*
 * Binds the activity's view fields to views found under a root view and wires three clicks to
 * onClickView, then undoes all of it in unbind. Each view that gets a listener is kept in its own
 * field so that unbind can detach the listener later.
 */
package com.qualerix.halfoff.ui.mybrokerage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyBrokerageActivity_ViewBinding implements Unbinder {
  private MyBrokerageActivity target;

  private View view2131296790;

  private View view2131296402;

  private View view2131296389;

  @UiThread
  public MyBrokerageActivity_ViewBinding(MyBrokerageActivity target) {
    // The decor view covers the whole window, so every id in the activity's content layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBrokerageActivity_ViewBinding(final MyBrokerageActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing or the view has another type, so a layout change
    // breaks binding at once instead of leaving a null field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mViewPager'", ViewPager.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rl_back is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClickView'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // The debouncing listener ignores further clicks on bound views until it re-enables itself on
    // the next main-thread pass; the activity's isFastClick check applies on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvAccumulatedEarnedAmount = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_earned_amount, "field 'tvAccumulatedEarnedAmount'", TextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.llBrokerageSummary = Utils.findRequiredViewAsType(source, R.id.ll_brokerage_summary, "field 'llBrokerageSummary'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onClickView'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // btn_my_bank_card has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_my_bank_card, "method 'onClickView'");
    view2131296389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBrokerageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.magicIndicator = null;
    target.mViewPager = null;
    target.emptyLayout = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvAccumulatedEarnedAmount = null;
    target.tvWalletBalance = null;
    target.llBrokerageSummary = null;
    target.btnWithdraw = null;

    // Removing the listeners releases the anonymous listeners, which hold a reference to the
    // activity.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296389.setOnClickListener(null);
    view2131296389 = null;
  }
}
