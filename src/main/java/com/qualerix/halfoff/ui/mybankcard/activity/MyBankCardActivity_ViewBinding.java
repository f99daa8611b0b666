/*
 * Links MyBankCardActivity's annotated fields to the views found by id under a source view. It
 * routes taps on the back, change and add views to onViewClicked. Construction looks up every
 * field, and each one is required. unbind nulls those fields and detaches the click listeners, and
 * it may run only once per instance.
 */
package com.qualerix.halfoff.ui.mybankcard.activity;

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

public class MyBankCardActivity_ViewBinding implements Unbinder {
  private MyBankCardActivity target;

  private View rlBackView;
  private View btnChangeBankInfoView;
  private View btnAddBindingBankView;

  @UiThread
  public MyBankCardActivity_ViewBinding(MyBankCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBankCardActivity_ViewBinding(final MyBankCardActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong type, raises an exception naming the field instead of
    // leaving it null.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The three clickable views are also kept in their own fields so that unbind can remove their
    // listeners after the activity's fields are cleared.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores taps that come right after another one. This sits in front
    // of the isFastClick check inside onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvBankCardType = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_type, "field 'tvBankCardType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_change_bank_info, "field 'btnChangeBankInfo' and method 'onViewClicked'");
    target.btnChangeBankInfo = Utils.castView(view, R.id.btn_change_bank_info, "field 'btnChangeBankInfo'", TextView.class);
    btnChangeBankInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankCardCodeSub = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_code_sub, "field 'tvBankCardCodeSub'", TextView.class);
    target.layoutBoundBankCard = Utils.findRequiredViewAsType(source, R.id.layout_bound_bank_card, "field 'layoutBoundBankCard'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
    target.btnOnlyBindingOneCard = Utils.findRequiredViewAsType(source, R.id.btn_only_binding_one_card, "field 'btnOnlyBindingOneCard'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_add_binding_bank, "field 'btnAddBindingBank' and method 'onViewClicked'");
    target.btnAddBindingBank = Utils.castView(view, R.id.btn_add_binding_bank, "field 'btnAddBindingBank'", Button.class);
    btnAddBindingBankView = view;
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
    MyBankCardActivity target = this.target;
    // A second unbind fails here because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from holding on to the views after unbinding.
    target.iv1 = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.tvBankName = null;
    target.tvBankCardType = null;
    target.btnChangeBankInfo = null;
    target.tvBankCardCodeSub = null;
    target.layoutBoundBankCard = null;
    target.emptyLayout = null;
    target.btnOnlyBindingOneCard = null;
    target.btnAddBindingBank = null;

    // Removing the listeners stops the views from calling onViewClicked on the activity after
    // unbind.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnChangeBankInfoView.setOnClickListener(null);
    btnChangeBankInfoView = null;
    btnAddBindingBankView.setOnClickListener(null);
    btnAddBindingBankView = null;
  }
}
