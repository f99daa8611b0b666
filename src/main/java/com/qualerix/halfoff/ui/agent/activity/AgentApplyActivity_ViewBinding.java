/*
 * Binds AgentApplyActivity's views from a root view into the activity's fields: the title bar, the
 * application result and rejection reason, the location row, the contact fields, the bottom
 * buttons and the empty layout. Taps on the back area, the location row and the submit, cancel and
 * resubmit buttons go to the activity's onViewClicked. Every lookup is required, so a missing id
 * or a view of the wrong type throws from the constructor, with the field description in the
 * message. unbind nulls the fields, then detaches the five listeners through the views kept for
 * that purpose, and it may run only once.
 */
package com.qualerix.halfoff.ui.agent.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.android.libcommon.widget.EmptyLayout;
import com.qualerix.halfoff.R;

public class AgentApplyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses null to detect a second call
   * and throw.
   */
  private AgentApplyActivity target;

  private View rlBackView;

  private View llLocationView;

  private View btnSubmitView;

  private View btnCancelView;

  private View btnResubmitView;

  @UiThread
  public AgentApplyActivity_ViewBinding(AgentApplyActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentApplyActivity_ViewBinding(final AgentApplyActivity target, View source) {
    this.target = target;

    View view;
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    // The raw view is fetched and then cast, rather than found as a type, because it is also kept
    // in rlBackView for unbind. The message names both the field and the click method, so a
    // missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // Each click goes to the single onViewClicked, which tells the five sources apart by the View
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llApplyResult = Utils.findRequiredViewAsType(source, R.id.ll_apply_result, "field 'llApplyResult'", LinearLayout.class);
    target.flApplyStatus = Utils.findRequiredViewAsType(source, R.id.fl_apply_status, "field 'flApplyStatus'", FrameLayout.class);
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.llResultReject = Utils.findRequiredViewAsType(source, R.id.ll_result_reject, "field 'llResultReject'", LinearLayout.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = Utils.castView(view, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Bound as a plain View, so a view of any type with this id is accepted.
    target.addressArrow = Utils.findRequiredView(source, R.id.address_arrow, "field 'addressArrow'");
    target.etContactName = Utils.findRequiredViewAsType(source, R.id.et_contact_name, "field 'etContactName'", EditText.class);
    target.etContactPhone = Utils.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resubmit, "field 'btnResubmit' and method 'onViewClicked'");
    target.btnResubmit = Utils.castView(view, R.id.btn_resubmit, "field 'btnResubmit'", Button.class);
    btnResubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity reachable for the nulling below after the field has been
    // cleared.
    AgentApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.llApplyResult = null;
    target.flApplyStatus = null;
    target.tvApplyStatus = null;
    target.llResultReject = null;
    target.tvRejectReason = null;
    target.llLocation = null;
    target.tvLocation = null;
    target.addressArrow = null;
    target.etContactName = null;
    target.etContactPhone = null;
    target.llBottom = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.btnResubmit = null;
    target.emptyLayout = null;

    // Detaching the listeners drops the references they hold to the activity, so a view that
    // outlives it no longer calls into a destroyed screen.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnResubmitView.setOnClickListener(null);
    btnResubmitView = null;
  }
}
