/*
 * Connects RegimentalCommanderApplyActivity to its layout. The constructor looks up each view by
 * id and stores it in the matching activity field. It also gives the back area and the three
 * buttons click listeners that forward to onViewClicked. The clickable views are kept in fields so
 * unbind can detach those listeners; unbind also nulls every activity view field and can succeed
 * only once per binding.
 */
package com.qualerix.halfoff.ui.regimentalcommanderapply.activity;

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

public class RegimentalCommanderApplyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private RegimentalCommanderApplyActivity target;

  /**
   * Holds the submit button so unbind can remove its listener; the other three view fields do the
   * same for resubmit, back and cancel.
   */
  private View view2131296397;

  private View view2131296393;

  private View view2131296790;

  private View view2131296338;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * window. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public RegimentalCommanderApplyActivity_ViewBinding(RegimentalCommanderApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegimentalCommanderApplyActivity_ViewBinding(final RegimentalCommanderApplyActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etRCName = Utils.findRequiredViewAsType(source, R.id.et_RC_name, "field 'etRCName'", EditText.class);
    target.etRCPhone = Utils.findRequiredViewAsType(source, R.id.et_RC_phone, "field 'etRCPhone'", EditText.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    // Clickable views are first found as a plain View and then cast, so the same reference can be
    // cached and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    view2131296790 = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before onViewClicked, which
    // then applies the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvApplyStatus = Utils.findRequiredViewAsType(source, R.id.tv_apply_status, "field 'tvApplyStatus'", TextView.class);
    target.flApplyStatus = Utils.findRequiredViewAsType(source, R.id.fl_apply_status, "field 'flApplyStatus'", FrameLayout.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    target.llResultReject = Utils.findRequiredViewAsType(source, R.id.ll_result_reject, "field 'llResultReject'", LinearLayout.class);
    target.llApplyResult = Utils.findRequiredViewAsType(source, R.id.ll_apply_result, "field 'llApplyResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view2131296338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_resubmit, "field 'btnResubmit' and method 'onViewClicked'");
    target.btnResubmit = Utils.castView(view, R.id.btn_resubmit, "field 'btnResubmit'", Button.class);
    view2131296393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegimentalCommanderApplyActivity target = this.target;
    // A second unbind throws instead of silently succeeding, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
    target.tvTitle = null;
    target.etRCName = null;
    target.etRCPhone = null;
    target.iv1 = null;
    target.rlBack = null;
    target.tvApplyStatus = null;
    target.flApplyStatus = null;
    target.tvRejectReason = null;
    target.llResultReject = null;
    target.llApplyResult = null;
    target.btnSubmit = null;
    target.btnCancel = null;
    target.btnResubmit = null;
    target.llBottom = null;
    target.emptyLayout = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296397.setOnClickListener(null);
    view2131296397 = null;
    view2131296338.setOnClickListener(null);
    view2131296338 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
