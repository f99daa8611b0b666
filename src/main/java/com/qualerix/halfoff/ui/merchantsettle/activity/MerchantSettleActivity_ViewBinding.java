/*
 * Binds MerchantSettleActivity's views from a root view into the activity's fields and hooks five
 * clickable views to its onViewClick, then undoes all of that in unbind. The one-argument
 * constructor uses the window's decor view as the root. Every lookup is required, so a missing id
 * or wrong type fails at bind time with a message naming the field. The five view fields keep the
 * clicked views so unbind can remove their listeners, and a second unbind throws.
 */
package com.qualerix.halfoff.ui.merchantsettle.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

public class MerchantSettleActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already cleared.
   */
  private MerchantSettleActivity target;

  /**
   * Holds the rl_back view so unbind can take its listener off; the other four such fields do the
   * same for btn_submit, ll_location, btn_cancel and btn_resubmit.
   */
  private View view2131296429;

  private View view2131296446;

  private View view2131296539;

  private View view2131296487;

  private View view2131296543;

  @UiThread
  public MerchantSettleActivity_ViewBinding(MerchantSettleActivity target) {
    // Binds against the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantSettleActivity_ViewBinding(final MerchantSettleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks up the id and casts the view, throwing with the quoted field
    // name if the view is missing or of another type.
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    // Clickable views are looked up untyped first, so one found view serves both the cast field
    // and the listener kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296429 = view;
    // DebouncingOnClickListener filters quick repeat clicks before doClick passes the clicked view
    // on to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.flApplyStatus = Utils.findRequiredViewAsType(source, R.id.fl_apply_status, "field 'flApplyStatus'", FrameLayout.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    target.llResultReject = Utils.findRequiredViewAsType(source, R.id.ll_result_reject, "field 'llResultReject'", LinearLayout.class);
    target.llApplyResult = Utils.findRequiredViewAsType(source, R.id.ll_apply_result, "field 'llApplyResult'", LinearLayout.class);
    target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClick'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resubmit, "field 'btnResubmit' and method 'onViewClick'");
    target.btnResubmit = Utils.castView(view, R.id.btn_resubmit, "field 'btnResubmit'", Button.class);
    view2131296543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // addressArrow is kept as a plain View, so no type is checked for it.
    target.addressArrow = Utils.findRequiredView(source, R.id.address_arrow, "field 'addressArrow'");
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantSettleActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above trips on any later call.
    this.target = null;

    // Nulls every bound field so the activity no longer holds the view tree.
    target.titleContainer = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.tvApplyStatus = null;
    target.iv1 = null;
    target.flApplyStatus = null;
    target.tvRejectReason = null;
    target.llResultReject = null;
    target.llApplyResult = null;
    target.etShopName = null;
    target.etAddress = null;
    target.tvLocation = null;
    target.llLocation = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.llBottom = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.btnResubmit = null;
    target.addressArrow = null;
    target.emptyLayout = null;

    // Listeners are removed through the kept views, since the matching activity fields are already
    // null at this point.
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296543.setOnClickListener(null);
    view2131296543 = null;
  }
}
