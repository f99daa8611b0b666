/*
 * Connects MyWalletActivity's annotated fields and its click handler to the views in its layout,
 * and undoes that on unbind. The constructor looks up each required id under the source view,
 * casts it and stores it on the target. The three clickable views get listeners that forward to
 * onViewClick and are also kept in fields here, so unbind can detach those listeners. unbind
 * clears every bound field on the target and refuses a second call.
 */
package com.qualerix.halfoff.ui.mywalletpage.activity;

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

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.R;

public class MyWalletActivity_ViewBinding implements Unbinder {
  private MyWalletActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners.
   */
  private View btnMyBankCardView;

  private View btnWithdrawView;

  private View rlBackView;

  @UiThread
  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // With no source view given, lookups start from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws; the quoted text names the field so the
    // error shows which binding failed.
    target.rvTransaction = Utils.findRequiredViewAsType(source, R.id.rv_transaction, "field 'rvTransaction'", SwipeRefreshRecyclerView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and kept
    // for its listener.
    view = Utils.findRequiredView(source, R.id.btn_my_bank_card, "field 'btnMyBankCard' and method 'onViewClick'");
    target.btnMyBankCard = Utils.castView(view, R.id.btn_my_bank_card, "field 'btnMyBankCard'", Button.class);
    btnMyBankCardView = view;
    // ButterKnife's debouncing listener drops clicks that come too close together before
    // forwarding to onViewClick, in addition to the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "field 'btnWithdraw' and method 'onViewClick'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw, "field 'btnWithdraw'", Button.class);
    btnWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvAccumulatedEarnedAmount = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_earned_amount, "field 'tvAccumulatedEarnedAmount'", TextView.class);
    target.tvAccumulatedConsumedAmount = Utils.findRequiredViewAsType(source, R.id.tv_accumulated_consumed_amount, "field 'tvAccumulatedConsumedAmount'", TextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWalletActivity target = this.target;
    // A second unbind throws IllegalStateException because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTransaction = null;
    target.emptyLayout = null;
    target.btnMyBankCard = null;
    target.btnWithdraw = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvAccumulatedEarnedAmount = null;
    target.tvAccumulatedConsumedAmount = null;
    target.tvWalletBalance = null;

    // Listeners are removed so these views no longer hold anonymous classes that reference the
    // activity.
    btnMyBankCardView.setOnClickListener(null);
    btnMyBankCardView = null;
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
