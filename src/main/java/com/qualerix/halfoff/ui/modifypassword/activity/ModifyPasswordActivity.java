/*
 * Lets the user change the password with an SMS code: the screen hands the typed code and both
 * password entries to the presenter, runs a resend countdown on the code button, and closes when
 * the presenter reports success. setupActivityComponent injects the presenter through a Dagger
 * component, and initData then starts it. Taps on the code button and on submit go straight to the
 * presenter, which reads the inputs back through the getters. The countdown timer is cancelled
 * before a new one starts and again in onDestroy.
 */
package com.qualerix.halfoff.ui.modifypassword.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.other.CheckCodeCountDownTimer;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.ModifyPasswordContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerModifyPasswordComponent;
import com.qualerix.halfoff.di.module.ModifyPasswordModule;
import com.qualerix.halfoff.presenter.ModifyPasswordPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

import javax.inject.Inject;

/**
 * 修改密码：短信验证码发往已绑定的手机
 */
public class ModifyPasswordActivity extends BaseActivity implements ModifyPasswordContract.View {

    @Inject
    ModifyPasswordPresenter mPresenter;

    @BindView(R.id.title_container)
    LinearLayout titleContainer;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_checkcode)
    EditText etCheckcode;
    @BindView(R.id.btn_get_identifying_code)
    TextView btnGetIdentifyingCode;
    @BindView(R.id.et_setting_password)
    EditText etSettingPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * At most one countdown runs at a time; null until the first status 1 arrives.
     */
    private CheckCodeCountDownTimer mTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerModifyPasswordComponent.builder()
                .appComponent(appComponent)
                .modifyPasswordModule(new ModifyPasswordModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState, View contentView) {
        // Makes the status bar translucent so content draws beneath it; setUpTitleBar then sizes
        // the title bar for that.
        StatusBarCompat.translucentStatusBar(this);
        setUpTitleBar();
        tvTitle.setText("修改密码");
    }

    private void setUpTitleBar() {
        // Height is 56dp plus the status bar: with 56dp as 168px and a 72px status bar the
        // container becomes 240px high with 72px top padding, keeping the title below the status
        // bar; before KitKat the status bar part stays 0.
        int titleBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }
        ViewGroup.LayoutParams params = titleContainer.getLayoutParams();
        params.height = titleBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(params);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        mPresenter.onInitSubscribe(this);
    }

    @OnClick({R.id.rl_back, R.id.btn_get_identifying_code, R.id.btn_submit})
    public void onViewClick(View view) {
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_get_identifying_code:
                // The typed code and passwords are checked by the presenter, which reads them back
                // through the getters below.
                mPresenter.postCheckCodeRequest();
                break;
            case R.id.btn_submit:
                mPresenter.confirmModifyPassword();
                break;
        }
    }

    @Override
    public String getCheckCodeInputStr() {
        // Returns the raw text with no trimming; any checks are up to the caller.
        return etCheckcode.getText().toString();
    }

    @Override
    public String getNewPasswordStr() {
        return etSettingPassword.getText().toString();
    }

    @Override
    public String getConfirmPasswordStr() {
        return etConfirmPassword.getText().toString();
    }

    /**
     * Status 1 starts a countdown of the given seconds; 0 or a failed request (-1) leaves the
     * button ready for another try.
     */
    @Override
    public void setCheckCodeViewStatus(int type, int seconds) {
        if (type == 1) {
            startCheckCodeTimer(seconds);
        } else {
            // Text, enabled and clickable are all reset so the button accepts taps again.
            btnGetIdentifyingCode.setText("获取验证码");
            btnGetIdentifyingCode.setEnabled(true);
            btnGetIdentifyingCode.setClickable(true);
        }
    }

    private void startCheckCodeTimer(int seconds) {
        if (mTimer != null) {
            // Cancelling the old timer first keeps two countdowns from writing to the same button.
            mTimer.cancel();
        }
        // Seconds become milliseconds with a 1000 ms tick, so 60 seconds gives 60000 ms and about
        // 60 ticks; the 1000L literal makes the product a long.
        mTimer = new CheckCodeCountDownTimer(btnGetIdentifyingCode, seconds * 1000L, 1000L,
                "重新获取(%1$ds)", "重新获取");
        mTimer.setCountDownTimerCallBack(new CheckCodeCountDownTimer.CountDownTimerCallBack() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Sets the grey color and inactive background again on every tick while the
                // countdown runs.
                btnGetIdentifyingCode.setTextColor(Color.parseColor("#cccccc"));
                btnGetIdentifyingCode.setBackground(getResources().getDrawable(R.drawable.action_bg_checkcode_invalid));
            }

            @Override
            public void onFinish() {
                // At the end the button gets its active color and background back.
                btnGetIdentifyingCode.setTextColor(Color.parseColor("#7F51FA"));
                btnGetIdentifyingCode.setBackground(getResources().getDrawable(R.drawable.action_bg_checkcode));
            }
        });
        mTimer.start();
    }

    @Override
    public void onBindingPhoneSucceeded() {
        // Success simply closes this screen.
        finish();
    }

    @Override
    public void onDestroy() {
        // Cancelling here stops further ticks from touching the button of a finished activity.
        super.onDestroy();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
