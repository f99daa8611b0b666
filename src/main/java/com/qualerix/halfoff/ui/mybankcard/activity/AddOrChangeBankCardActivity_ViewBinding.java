/*
 * Ties AddOrChangeBankCardActivity's thirteen view fields to the ids in its layout. Taps on back,
 * bank, bank location, get-code and submit go to onViewClicked, which tells them apart by id. The
 * constructor looks up each id under the source view and writes it into the activity. The five
 * clickable views are also held here so unbind can remove their listeners after the activity's own
 * fields are nulled. unbind works once, leaving no view in the activity and no listener in the
 * views.
 */
package com.qualerix.halfoff.ui.mybankcard.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class AddOrChangeBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, which makes a second unbind throw instead of clearing twice.
   */
  private AddOrChangeBankCardActivity target;

  /**
   * These five hold the clickable views themselves, because the matching activity fields are
   * already null when the listeners are removed.
   */
  private View rlBackView;

  private View llBankView;

  private View llBankLocationView;

  private View btnGetIdentifyingCodeView;

  private View btnSubmitView;

  @UiThread
  public AddOrChangeBankCardActivity_ViewBinding(AddOrChangeBankCardActivity target) {
    // Using the decor view as the root means ids are found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOrChangeBankCardActivity_ViewBinding(final AddOrChangeBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException, naming the quoted field, when the id is absent or the view has
    // another class, so the layout and the fields must match.
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    // Found and cast separately because the uncast view is kept and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before the previous one is
    // handled; the activity's isFastClick then filters again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCardHolder = Utils.findRequiredViewAsType(source, R.id.et_card_holder, "field 'etCardHolder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.etBankCardCode = Utils.findRequiredViewAsType(source, R.id.et_bank_card_code, "field 'etBankCardCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_bank_location, "field 'llBankLocation' and method 'onViewClicked'");
    target.llBankLocation = Utils.castView(view, R.id.ll_bank_location, "field 'llBankLocation'", LinearLayout.class);
    llBankLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBankLocation = Utils.findRequiredViewAsType(source, R.id.tv_bank_location, "field 'tvBankLocation'", TextView.class);
    target.etOpenBankName = Utils.findRequiredViewAsType(source, R.id.et_open_bank_name, "field 'etOpenBankName'", EditText.class);
    target.etCheckcode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode' and method 'onViewClicked'");
    target.btnGetIdentifyingCode = Utils.castView(view, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode'", TextView.class);
    btnGetIdentifyingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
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
    AddOrChangeBankCardActivity target = this.target;
    // Reading into a local first lets the fields still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.etCardHolder = null;
    target.llBank = null;
    target.tvBankName = null;
    target.etBankCardCode = null;
    target.llBankLocation = null;
    target.tvBankLocation = null;
    target.etOpenBankName = null;
    target.etCheckcode = null;
    target.btnGetIdentifyingCode = null;
    target.btnSubmit = null;

    // The listeners reach the activity through the captured target, so clearing them stops the
    // views from keeping it alive.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
    llBankLocationView.setOnClickListener(null);
    llBankLocationView = null;
    btnGetIdentifyingCodeView.setOnClickListener(null);
    btnGetIdentifyingCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
