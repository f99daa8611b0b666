/*
 * Fills the five view fields of DownloadProgressDialogFragment from a root view and nulls them
 * again on unbind. It attaches no click listeners, because the fragment registers its own in
 * onViewCreated.
 */
package com.qualerix.halfoff.ui.update.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class DownloadProgressDialogFragment_ViewBinding implements Unbinder {
  private DownloadProgressDialogFragment target;

  @UiThread
  public DownloadProgressDialogFragment_ViewBinding(DownloadProgressDialogFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type. The quoted text names the field in that error message.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnUpdate = Utils.findRequiredViewAsType(source, R.id.btn_update, "field 'btnUpdate'", Button.class);
    target.btnForceUpdate = Utils.findRequiredViewAsType(source, R.id.btn_force_update, "field 'btnForceUpdate'", Button.class);
    target.llNoForceButtons = Utils.findRequiredViewAsType(source, R.id.ll_no_force_buttons, "field 'llNoForceButtons'", LinearLayout.class);
    target.tvRequiredFlow = Utils.findRequiredViewAsType(source, R.id.tv_required_flow, "field 'tvRequiredFlow'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    DownloadProgressDialogFragment target = this.target;
    // A second unbind fails here, because target is cleared on the first call before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnUpdate = null;
    target.btnForceUpdate = null;
    target.llNoForceButtons = null;
    target.tvRequiredFlow = null;
  }
}
