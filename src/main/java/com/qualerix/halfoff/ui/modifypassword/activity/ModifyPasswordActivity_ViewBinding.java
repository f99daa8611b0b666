/*
 * Connects ModifyPasswordActivity's view fields to the views in its layout and sends taps on back,
 * get-code and submit to its onViewClick method. The constructor looks up each id under the source
 * view and stores the result on the activity. The three clickable views are also kept here, so
 * unbind can detach their listeners after the activity's fields are cleared. unbind may run only
 * once; afterwards the activity holds no views and the views hold no listener that points back at
 * it.
 */
package com.qualerix.halfoff.ui.modifypassword.activity;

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

public class ModifyPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared and checked in unbind, so it also marks whether the bindings are gone.
   */
  private ModifyPasswordActivity target;

  private View rlBackView;

  private View btnGetIdentifyingCodeView;

  private View btnSubmitView;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(ModifyPasswordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window, not
    // only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final ModifyPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, when the id is
    // absent or the view has another class.
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    // Looked up and cast in two steps because the uncast view is needed again to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etCheckcode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode' and method 'onViewClick'");
    target.btnGetIdentifyingCode = Utils.castView(view, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode'", TextView.class);
    btnGetIdentifyingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.etSettingPassword = Utils.findRequiredViewAsType(source, R.id.et_setting_password, "field 'etSettingPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleContainer = null;
    target.rlBack = null;
    target.tvTitle = null;
    target.etCheckcode = null;
    target.btnGetIdentifyingCode = null;
    target.etSettingPassword = null;
    target.etConfirmPassword = null;
    target.btnSubmit = null;

    // The anonymous listeners capture the activity, so dropping them stops the views from holding
    // it.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnGetIdentifyingCodeView.setOnClickListener(null);
    btnGetIdentifyingCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
