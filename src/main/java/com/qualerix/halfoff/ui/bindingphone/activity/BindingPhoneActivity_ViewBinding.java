/*
 * ButterKnife binding that looks up the activity's views by id, stores them in its fields and
 * wires four of them to onViewClick. Construction binds everything at once; unbind undoes it and
 * may be called only once.
 */
package com.qualerix.halfoff.ui.bindingphone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class BindingPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as already cleared.
   */
  private BindingPhoneActivity target;

  /**
   * Click-wired views are kept here so unbind can remove their listeners after the activity's
   * fields have been nulled.
   */
  private View lnEditPasswordView;
  private View btnGetIdentifyingCodeView;
  private View rlBackView;
  private View btnSubmitView;

  @UiThread
  public BindingPhoneActivity_ViewBinding(BindingPhoneActivity target) {
    // An activity binding searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindingPhoneActivity_ViewBinding(final BindingPhoneActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws, and the message names the field so the
    // layout mismatch can be traced.
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etSettingPassword = Utils.findRequiredViewAsType(source, R.id.et_setting_password, "field 'etSettingPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    // Views with click handlers are fetched as plain Views first, so the same reference can be
    // cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_edit_password, "field 'lnEditPassword' and method 'onViewClick'");
    target.lnEditPassword = Utils.castView(view, R.id.ll_edit_password, "field 'lnEditPassword'", LinearLayout.class);
    lnEditPasswordView = view;
    // Clicks pass through ButterKnife's debouncing listener before reaching onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.etCheckcode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode' and method 'onViewClick'");
    target.btnGetIdentifyingCode = Utils.castView(view, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode'", TextView.class);
    btnGetIdentifyingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    target.layoutBindPhone = Utils.findRequiredViewAsType(source, R.id.layout_bind_phone, "field 'layoutBindPhone'", LinearLayout.class);
    target.tvBoundPhone = Utils.findRequiredViewAsType(source, R.id.tv_bound_phone, "field 'tvBoundPhone'", TextView.class);
    target.layoutBoundPhone = Utils.findRequiredViewAsType(source, R.id.layout_bound_phone, "field 'layoutBoundPhone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindingPhoneActivity target = this.target;
    // A second unbind throws IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity holds no view references after unbinding.
    target.iv1 = null;
    target.etMobile = null;
    target.etSettingPassword = null;
    target.etConfirmPassword = null;
    target.lnEditPassword = null;
    target.etCheckcode = null;
    target.btnGetIdentifyingCode = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.btnSubmit = null;
    target.layoutBindPhone = null;
    target.tvBoundPhone = null;
    target.layoutBoundPhone = null;

    // Removing the listeners drops each view's reference back to the activity.
    lnEditPasswordView.setOnClickListener(null);
    lnEditPasswordView = null;
    btnGetIdentifyingCodeView.setOnClickListener(null);
    btnGetIdentifyingCodeView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
