/*
 * Connects MobileRegisterActivity's annotated fields to views in its layout and routes clicks to
 * it, following ButterKnife's Unbinder contract. The constructor looks up each view by resource id
 * under a root view, casts it to the field's type and assigns it to the target. Five of those
 * views also get a click listener that forwards to the single target.onViewClicked, which
 * therefore has to tell the views apart by id. The clickable views are kept in fields so that
 * unbind can detach their listeners and clear every bound field once the activity's views go away.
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

public class MobileRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    private MobileRegisterActivity target;

    /**
     * These five fields each hold one clickable view so that unbind can remove its listener later.
     * Views without a click handler are not retained by the binding.
     */
    private View view7f0901d6;
    private View view7f09013b;
    private View view7f090303;
    private View view7f090088;
    private View view7f0902c6;

    @UiThread
    public MobileRegisterActivity_ViewBinding(MobileRegisterActivity target) {
        // Uses the window's decor view as the search root, so every bound id must be present in
        // the activity's window. findRequiredView throws when an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MobileRegisterActivity_ViewBinding(final MobileRegisterActivity target, View source) {
        this.target = target;

        View view;
        // If nav_back is absent, findRequiredView throws an exception that names the field and
        // method from this message, rather than leaving navBack null.
        view = Utils.findRequiredView(source, R.id.nav_back, "field 'navBack' and method 'onViewClicked'");
        target.navBack = Utils.castView(view, R.id.nav_back, "field 'navBack'", LinearLayout.class);
        view7f0901d6 = view;
        // DebouncingOnClickListener suppresses a click that follows another too closely, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one step, and the binding keeps no
        // reference to them.
        target.ivLoginLogo = Utils.findRequiredViewAsType(source, R.id.iv_login_logo, "field 'ivLoginLogo'", ImageView.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_register_checkcode_del, "field 'ivRegisterCheckcodeDel' and method 'onViewClicked'");
        target.ivRegisterCheckcodeDel = Utils.castView(view, R.id.iv_register_checkcode_del, "field 'ivRegisterCheckcodeDel'", ImageView.class);
        view7f09013b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llLoginUsername = Utils.findRequiredViewAsType(source, R.id.ll_login_username, "field 'llLoginUsername'", LinearLayout.class);
        target.etLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'etLoginPwd'", EditText.class);
        target.ivLoginPwdDel = Utils.findRequiredViewAsType(source, R.id.iv_login_pwd_del, "field 'ivLoginPwdDel'", ImageView.class);
        target.llLoginPwd = Utils.findRequiredViewAsType(source, R.id.ll_login_pwd, "field 'llLoginPwd'", LinearLayout.class);
        target.etLoginCheckcode = Utils.findRequiredViewAsType(source, R.id.et_login_checkcode, "field 'etLoginCheckcode'", EditText.class);
        target.ivLoginUsernameDel = Utils.findRequiredViewAsType(source, R.id.iv_login_username_del, "field 'ivLoginUsernameDel'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_req_check_code, "field 'tvReqCheckCode' and method 'onViewClicked'");
        target.tvReqCheckCode = Utils.castView(view, R.id.tv_req_check_code, "field 'tvReqCheckCode'", TextView.class);
        view7f090303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llRegisterCheckcode = Utils.findRequiredViewAsType(source, R.id.ll_register_checkcode, "field 'llRegisterCheckcode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_register_submit, "field 'btnRegisterSubmit' and method 'onViewClicked'");
        target.btnRegisterSubmit = Utils.castView(view, R.id.btn_register_submit, "field 'btnRegisterSubmit'", Button.class);
        view7f090088 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_declare, "field 'tvDeclare' and method 'onViewClicked'");
        target.tvDeclare = Utils.castView(view, R.id.tv_declare, "field 'tvDeclare'", TextView.class);
        view7f0902c6 = view;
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
        MobileRegisterActivity target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to views that belong to a
        // layout being torn down.
        target.navBack = null;
        target.ivLoginLogo = null;
        target.etMobile = null;
        target.ivLoginUsernameDel = null;
        target.llLoginUsername = null;
        target.etLoginPwd = null;
        target.ivLoginPwdDel = null;
        target.llLoginPwd = null;
        target.etLoginCheckcode = null;
        target.ivRegisterCheckcodeDel = null;
        target.tvReqCheckCode = null;
        target.llRegisterCheckcode = null;
        target.btnRegisterSubmit = null;
        target.tvDeclare = null;

        // Each listener is removed before its stored view is released, because every anonymous
        // listener holds the target activity.
        view7f0901d6.setOnClickListener(null);
        view7f0901d6 = null;
        view7f09013b.setOnClickListener(null);
        view7f09013b = null;
        view7f090303.setOnClickListener(null);
        view7f090303 = null;
        view7f090088.setOnClickListener(null);
        view7f090088 = null;
        view7f0902c6.setOnClickListener(null);
        view7f0902c6 = null;
    }
}
