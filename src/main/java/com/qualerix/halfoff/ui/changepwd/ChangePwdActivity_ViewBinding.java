/*
 * Connects ChangePwdActivity's fields and clicks to its layout through Butter Knife. The
 * constructor finds each view by id in the source view, casts it and assigns it to the matching
 * activity field. It also gives the back, get-code and submit views listeners that forward to the
 * activity's onClick. Those three views are also kept in this object so unbind can later detach
 * their listeners. unbind clears every field it set, and the binding cannot be reused afterwards.
 */
package com.qualerix.halfoff.ui.changepwd;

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

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View rlBackView;

  private View btnGetIdentifyingCodeView;

  private View btnSubmitView;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Uses the window's decor view as the source, so the content view must already be set; a
    // required view that is missing makes the lookup fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv1, "field 'iv1'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Clickable views are found and cast in two steps because the raw view is also needed for the
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onClick, which
    // then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleContainer = Utils.findRequiredViewAsType(source, R.id.title_container, "field 'titleContainer'", LinearLayout.class);
    target.etCheckcode = Utils.findRequiredViewAsType(source, R.id.et_checkcode, "field 'etCheckcode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode' and method 'onClick'");
    target.btnGetIdentifyingCode = Utils.castView(view, R.id.btn_get_identifying_code, "field 'btnGetIdentifyingCode'", TextView.class);
    btnGetIdentifyingCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSettingPassword = Utils.findRequiredViewAsType(source, R.id.et_setting_password, "field 'etSettingPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'etConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.llSurePwd = Utils.findRequiredViewAsType(source, R.id.ll_surePwd, "field 'llSurePwd'", LinearLayout.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // target is cleared first, so a second unbind call fails here instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv1 = null;
    target.tvTitle = null;
    target.rlBack = null;
    target.titleContainer = null;
    target.etCheckcode = null;
    target.btnGetIdentifyingCode = null;
    target.etSettingPassword = null;
    target.etConfirmPassword = null;
    target.btnSubmit = null;
    target.llPhone = null;
    target.llSurePwd = null;
    target.etPhone = null;

    // Listeners are removed through the views stored in this object, because the activity's fields
    // were already set to null above.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btnGetIdentifyingCodeView.setOnClickListener(null);
    btnGetIdentifyingCodeView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
