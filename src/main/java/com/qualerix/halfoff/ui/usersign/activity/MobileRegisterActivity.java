/*
 * Phone-number registration screen whose logic is delegated to an injected presenter. Submit and
 * request-code clicks go to the presenter, which reads the mobile, password and code fields
 * through the getter methods. The presenter answers through setCheckCodeViewStatus and
 * onMobileRegisterSucceeded. A check-code countdown controls the request-code label's text, color
 * and underline and is cancelled in onDestroy. On success, the entered phone and password are
 * returned as the activity result.
 */
package com.qualerix.halfoff.ui.usersign.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.other.CheckCodeCountDownTimer;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.MobileRegisterContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerMobileRegisterComponent;
import com.qualerix.halfoff.di.module.MobileRegisterModule;
import com.qualerix.halfoff.presenter.MobileRegisterPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

import javax.inject.Inject;

public class MobileRegisterActivity extends BaseActivity implements MobileRegisterContract.View {
    /**
     * Filled by the component built in setupActivityComponent; it stays null until that has run,
     * so no click may reach it earlier.
     */
    @Inject
    MobileRegisterPresenter mPresenter;
    @BindView(R.id.nav_back)
    LinearLayout navBack;
    @BindView(R.id.iv_register_checkcode_del)
    ImageView ivRegisterCheckcodeDel;
    @BindView(R.id.tv_declare)
    TextView tvDeclare;
    @BindView(R.id.btn_register_submit)
    Button btnRegisterSubmit;
    @BindView(R.id.et_login_checkcode)
    EditText etLoginCheckcode;
    @BindView(R.id.tv_req_check_code)
    TextView tvReqCheckCode;
    @BindView(R.id.ll_register_checkcode)
    LinearLayout llRegisterCheckcode;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.iv_login_username_del)
    ImageView ivLoginUsernameDel;
    @BindView(R.id.ll_login_username)
    LinearLayout llLoginUsername;
    @BindView(R.id.iv_login_pwd_del)
    ImageView ivLoginPwdDel;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.et_mobile)
    EditText etMobile;

    /**
     * Countdown for the request-code label; it is null until the first countdown starts, which is
     * why onDestroy checks it.
     */
    private CheckCodeCountDownTimer mTimer;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the component from the app-wide one plus a module made from this activity, then
        // injects mPresenter.
        DaggerMobileRegisterComponent
                .builder()
                .appComponent(appComponent)
                .mobileRegisterModule(new MobileRegisterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_register;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The underline marks the label as a link while it is tappable; the countdown callbacks
        // remove it and put it back.
        tvReqCheckCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvReqCheckCode.getPaint().setAntiAlias(true);
    }

    @OnClick({R.id.btn_register_submit, R.id.nav_back, R.id.tv_declare, R.id.tv_req_check_code, R.id.iv_register_checkcode_del})
    public void onViewClicked(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_register_submit:
                mPresenter.postPhoneRegister();
                break;
            case R.id.nav_back:
                this.finish();
                break;
            case R.id.tv_req_check_code:
                mPresenter.postCheckCodeRequest();
                break;
            case R.id.tv_declare:
                intentToDeclarePage();
                break;
            case R.id.iv_register_checkcode_del:
                // Only the code field has a clear action here; the other delete icons are bound
                // but get no click handler in this class.
                etLoginCheckcode.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public String getMobilePhoneInputStr() {
        return etMobile.getText().toString();
    }

    @Override
    public String getPwdInputStr() {
        return etLoginPwd.getText().toString();
    }

    @Override
    public String getCheckCodeInputStr() {
        return etLoginCheckcode.getText().toString();
    }

    @Override
    public void setCheckCodeViewStatus(int status, int duration) {
        // Status 0 resets the label to its request text and makes it tappable; any other status
        // starts a countdown of duration seconds, so status 1 with duration 60 counts down one
        // minute.
        if (status == 0) {
            tvReqCheckCode.setText("获取验证码");
            tvReqCheckCode.setEnabled(true);
            tvReqCheckCode.setClickable(true);
        } else {
            startCheckCodeTimer(duration);
        }
    }

    @Override
    public void onMobileRegisterSucceeded(String phone, String pwd) {
        showToast("注册成功");
        Intent data = new Intent();
        data.putExtra("phone", phone);
        data.putExtra("pwd", pwd);
        setResult(RESULT_OK, data);
        this.finish();
    }

    private void intentToDeclarePage() {
        Intent intent = new Intent(this, DeclareActivity.class);
        startActivity(intent);
    }

    /**
     * duration is in seconds: 60 becomes 60000 ms with a 1000 ms interval, so the label updates
     * about once a second; the first string's %1$d placeholder takes the whole seconds left.
     */
    private void startCheckCodeTimer(long duration) {
        mTimer = new CheckCodeCountDownTimer(tvReqCheckCode,
                1000L * duration,
                1000L,
                "重新获取(%1$ds)",
                "重新获取");
        mTimer.setCountDownTimerCallBack(new CheckCodeCountDownTimer.CountDownTimerCallBack() {
            // Runs on every tick, so the plain, unlinked look is reapplied each second while
            // counting.
            @Override
            public void onTick(long millisUntilFinished) {
                tvReqCheckCode.getPaint().setFlags(0);
                tvReqCheckCode.getPaint().setAntiAlias(true);
                tvReqCheckCode.setTextColor(Color.parseColor("#cccccc"));
            }

            // Puts back the underlined look from initView and a separate color once the countdown
            // ends.
            @Override
            public void onFinish() {
                tvReqCheckCode.setTextColor(Color.parseColor("#7F51FA"));
                tvReqCheckCode.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvReqCheckCode.getPaint().setAntiAlias(true);
            }
        });
        mTimer.start();
    }

    /**
     * super runs first, then the timer is cancelled so it stops updating tvReqCheckCode after the
     * activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
