/*
 * Wires LoginActivity's fields to views in its layout and routes clicks on eight of those views to
 * the activity's single onViewClicked method. The constructor looks up each view by id under a
 * root view and stores it in the matching activity field. For each clickable view it also keeps
 * the view in a private field and attaches a debouncing listener. unbind reverses this by clearing
 * the activity's fields and detaching each stored listener. It may run only once per binding,
 * because a second call finds target null and throws.
 */
package com.qualerix.halfoff.ui.usersign.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qualerix.halfoff.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null also marks the
   * binding as already cleared.
   */
  private LoginActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners; the activity's own
   * fields are cleared separately.
   */
  private View btnLogSkipView;

  private View btnLoginSubmitView;

  private View wxLoginSwitchView;

  private View registerIntentView;

  private View btnWxloginAuthView;

  private View mobileLoginSwitchView;

  private View tvDeclareView;

  private View llFindPwdView;

  /**
   * Uses the window's decor view as the lookup root, so any view in the activity's window
   * hierarchy can be found; the content must already be set, or the required lookups below throw.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing under source or the view has the wrong class,
   * with the quoted description in the message, so a layout change fails here instead of leaving a
   * null field to crash later.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Holds the current clickable view between lookup, cast, storage in a private field and
    // listener attachment, then is reused for the next one.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_log_skip, "field 'btnLogSkip' and method 'onViewClicked'");
    target.btnLogSkip = Utils.castView(view, R.id.btn_log_skip, "field 'btnLogSkip'", TextView.class);
    btnLogSkipView = view;
    // Debounced listeners share one enable flag, so after a click, further clicks on any debounced
    // view are dropped until the main thread runs the pending re-enable; the activity then tells
    // the eight views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler need no listener, so they are found and type-checked in one
    // call and not kept in this class.
    target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
    target.etLoginUsername = Utils.findRequiredViewAsType(source, R.id.et_login_username, "field 'etLoginUsername'", EditText.class);
    target.ivLoginUsernameDel = Utils.findRequiredViewAsType(source, R.id.iv_login_username_del, "field 'ivLoginUsernameDel'", ImageView.class);
    target.llLoginUsername = Utils.findRequiredViewAsType(source, R.id.ll_login_username, "field 'llLoginUsername'", LinearLayout.class);
    target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
    target.ivLoginPwdDel = Utils.findRequiredViewAsType(source, R.id.iv_login_pwd_del, "field 'ivLoginPwdDel'", ImageView.class);
    target.llLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'llLoginPwd'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_submit, "field 'btnLoginSubmit' and method 'onViewClicked'");
    target.btnLoginSubmit = Utils.castView(view, R.id.btn_login_submit, "field 'btnLoginSubmit'", Button.class);
    btnLoginSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_switch, "field 'wxLoginSwitch' and method 'onViewClicked'");
    target.wxLoginSwitch = Utils.castView(view, R.id.wx_login_switch, "field 'wxLoginSwitch'", TextView.class);
    wxLoginSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_intent, "field 'registerIntent' and method 'onViewClicked'");
    target.registerIntent = Utils.castView(view, R.id.register_intent, "field 'registerIntent'", LinearLayout.class);
    registerIntentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginMobileLayout = Utils.findRequiredViewAsType(source, R.id.login_mobile_layout, "field 'loginMobileLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_wxlogin_auth, "field 'btnWxloginAuth' and method 'onViewClicked'");
    target.btnWxloginAuth = Utils.castView(view, R.id.btn_wxlogin_auth, "field 'btnWxloginAuth'", Button.class);
    btnWxloginAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wxloginSwitch = Utils.findRequiredViewAsType(source, R.id.wxlogin_switch, "field 'wxloginSwitch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mobile_login_switch, "field 'mobileLoginSwitch' and method 'onViewClicked'");
    target.mobileLoginSwitch = Utils.castView(view, R.id.mobile_login_switch, "field 'mobileLoginSwitch'", TextView.class);
    mobileLoginSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_declare, "field 'tvDeclare' and method 'onViewClicked'");
    target.tvDeclare = Utils.castView(view, R.id.tv_declare, "field 'tvDeclare'", TextView.class);
    tvDeclareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWxLogin = Utils.findRequiredViewAsType(source, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
    target.llPhoneLogin = Utils.findRequiredViewAsType(source, R.id.ll_phone_login, "field 'llPhoneLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_find_pwd, "field 'llFindPwd' and method 'onViewClicked'");
    target.llFindPwd = Utils.castView(view, R.id.ll_find_pwd, "field 'llFindPwd'", LinearLayout.class);
    llFindPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is read and nulled before anything else, so a repeated call throws instead of
   * clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views; code that reads these fields after unbind sees
    // null.
    target.btnLogSkip = null;
    target.ivLoginLogo = null;
    target.etLoginUsername = null;
    target.ivLoginUsernameDel = null;
    target.llLoginUsername = null;
    target.etLoginPwd = null;
    target.ivLoginPwdDel = null;
    target.llLoginPwd = null;
    target.btnLoginSubmit = null;
    target.wxLoginSwitch = null;
    target.registerIntent = null;
    target.loginMobileLayout = null;
    target.btnWxloginAuth = null;
    target.wxloginSwitch = null;
    target.mobileLoginSwitch = null;
    target.tvDeclare = null;
    target.llWxLogin = null;
    target.llPhoneLogin = null;
    target.llFindPwd = null;

    // Each anonymous listener captures the activity, so removing it breaks the view-to-activity
    // reference before the stored view is released.
    btnLogSkipView.setOnClickListener(null);
    btnLogSkipView = null;
    btnLoginSubmitView.setOnClickListener(null);
    btnLoginSubmitView = null;
    wxLoginSwitchView.setOnClickListener(null);
    wxLoginSwitchView = null;
    registerIntentView.setOnClickListener(null);
    registerIntentView = null;
    btnWxloginAuthView.setOnClickListener(null);
    btnWxloginAuthView = null;
    mobileLoginSwitchView.setOnClickListener(null);
    mobileLoginSwitchView = null;
    tvDeclareView.setOnClickListener(null);
    tvDeclareView = null;
    llFindPwdView.setOnClickListener(null);
    llFindPwdView = null;
  }
}
