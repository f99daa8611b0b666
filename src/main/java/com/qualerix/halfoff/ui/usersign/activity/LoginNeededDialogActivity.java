/*
 * Dialog-style screen that says a login is needed and offers to cancel or to go to login. Both
 * buttons call onViewClicked, which returns early when isFastClick reports true. Cancel closes the
 * screen with a fade-out exit, and login opens LoginActivity and then closes this screen.
 */
package com.qualerix.halfoff.ui.usersign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

public class LoginNeededDialogActivity extends BaseActivity {
    @BindView(R.id.tv_login_tip)
    TextView tvLoginTip;
    @BindView(R.id.action_cancel)
    TextView actionCancel;
    @BindView(R.id.action_login)
    TextView actionLogin;

    /**
     * Nothing is injected here, so the component hook is left empty.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dialog_login_needed;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @OnClick({R.id.action_cancel, R.id.action_login})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        // Only the two ids listed in @OnClick reach this switch, so no default branch is needed.
        switch (view.getId()) {
            case R.id.action_cancel:
                finish();
                this.overridePendingTransition(-1, android.R.anim.fade_out);
                break;
            case R.id.action_login:
                intentToLoginPage();
                finish();
                break;
        }
    }

    /**
     * The target is named by a string, so renaming or moving LoginActivity is not caught at
     * compile time and fails only when startActivity runs.
     */
    private void intentToLoginPage() {
        Intent i = new Intent();
        i.setClassName(this,"com.qualerix.halfoff.ui.usersign.activity.LoginActivity");
        startActivity(i);
    }
}
