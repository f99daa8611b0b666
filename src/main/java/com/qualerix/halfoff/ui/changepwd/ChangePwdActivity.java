/*
 * Runs one screen in two modes chosen by the "isLogin" extra: changing a signed-in user's password
 * (verification code plus a new password typed twice) or recovering it (phone number, code and a
 * new password typed once). getBundleExtras stores the flag, and initView reads it to pick the
 * title, the visible rows and whether mismatch listeners are attached. Button clicks go to the
 * injected presenter. The activity serves as the contract's view: verifyInput returns the first
 * validation message, the getters expose the typed values, setCheckCodeViewStatus resets or starts
 * the code countdown, and closeActivity finishes the screen.
 */
package com.qualerix.halfoff.ui.changepwd;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.other.CheckCodeCountDownTimer;
import com.qualerix.android.libcommon.util.DensityUtil;
import com.qualerix.android.libcommon.util.DeviceUtils;
import com.qualerix.android.libcommon.util.StringUtil;
import com.qualerix.android.libcommon.util.statusbar.StatusBarCompat;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.ChangePwdContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerChangePwdComponent;
import com.qualerix.halfoff.di.module.ChangePwdModule;
import com.qualerix.halfoff.presenter.ChangePwdPresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;

import javax.inject.Inject;

public class ChangePwdActivity extends BaseActivity implements ChangePwdContract.View{

    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.title_container)
    LinearLayout titleContainer;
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
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.ll_surePwd)
    LinearLayout llSurePwd;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Filled in by setupActivityComponent through the component's inject call, so initData and
     * onClick depend on that injection having already run.
     */
    @Inject
    ChangePwdPresenter presenter;

    /**
     * Keeps the most recently started countdown so that onDestroy can cancel it.
     */
    private CheckCodeCountDownTimer mTimer;

    /**
     * Only written by setPhoneCode and only returned by getPhoneCode in change mode; in recover
     * mode the number typed into etPhone is used instead.
     */
    private String phone;
    /**
     * Defaults to false until getBundleExtras runs. It drives every mode-dependent branch: title,
     * visible rows, listeners, submit target, validation and the phone source.
     */
    private boolean isLogin;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // The module receives this activity as its view, and inject then sets the presenter field.
        DaggerChangePwdComponent.builder()
                .appComponent(appComponent)
                .changePwdModule(new ChangePwdModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing key yields true, so an intent without the flag opens change mode.
        isLogin=extras.getBoolean("isLogin",true);
    }

    @Override
    public void initView(Bundle savedInstanceState,View v) {
        // Change mode hides the phone row and shows the confirm row; recover mode does the reverse
        // and replaces the hints of the phone, code and new-password fields.
        if(isLogin){
            tvTitle.setText("修改密码");
            llPhone.setVisibility(View.GONE);
            llSurePwd.setVisibility(View.VISIBLE);
        }else{
            tvTitle.setText("找回密码");
            llPhone.setVisibility(View.VISIBLE);
            llSurePwd.setVisibility(View.GONE);
            etPhone.setHint("请输入已注册的手机号");
            etCheckcode.setHint("请输入验证码");
            etSettingPassword.setHint("请输入新登录密码");
        }

        StatusBarCompat.translucentStatusBar(this);
        // Runs after the status bar is made translucent, so the title container is stretched to
        // cover the status bar area too.
        setUpTitleBar();
        initEditComp();
    }

    private void initEditComp() {
        // Listeners are attached only in change mode, because recover mode hides the confirm row.
        if(isLogin) {
            // Both fields get the same check, so a mismatch toast appears whichever field loses
            // focus. It fires only when both are non-empty. It is only a warning; the blocking
            // check is in verifyInput.
            etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus && !StringUtil.isEmpty(getPwdInputStr()) && !StringUtil.isEmpty(getConfirmPasswordStr())) {
                        if (!getPwdInputStr().equals(getConfirmPasswordStr())) {
                            showToast("两次输入的密码不匹配");
                        }
                    }
                }
            });

            etSettingPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus && !StringUtil.isEmpty(getPwdInputStr()) && !StringUtil.isEmpty(getConfirmPasswordStr())) {
                        if (!getPwdInputStr().equals(getConfirmPasswordStr())) {
                            showToast("两次输入的密码不匹配");
                        }
                    }
                }
            });
        }
    }

    @Override
    public void initData() {
        presenter.onInitSubscribe(this);
    }

    @OnClick({ R.id.rl_back, R.id.btn_submit,R.id.btn_get_identifying_code })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_submit:
                // The same button submits either flow; the mode decides which presenter call runs.
                if(isLogin)
                    presenter.doChangePwd();
                else
                    presenter.doFindPwd();
                break;
            case R.id.btn_get_identifying_code:
                presenter.getVerifyCode();
                break;
        }
    }


    /**
     * Status 0 restores the "get code" text and re-enables the button. Any other status starts a
     * countdown of countDownSecondes; for example, 60 becomes a 60000 ms timer.
     */
    @Override
    public void setCheckCodeViewStatus(int checkStatus, int countDownSecondes) {
        // 短信验证码按钮状态
        if (checkStatus == 0) {
            btnGetIdentifyingCode.setText("获取验证码");
            btnGetIdentifyingCode.setEnabled(true);
            btnGetIdentifyingCode.setClickable(true);
        } else {
            startCheckCodeTimer(countDownSecondes);
        }
    }


    @Override
    public void closeActivity() {
        finish();
    }


    private void startCheckCodeTimer(int countDownSecondes) {
        // Seconds are turned into milliseconds, with one tick per 1000 ms. The format string shows
        // the remaining seconds while counting, and the plain text is shown when the countdown
        // ends.
        mTimer = new CheckCodeCountDownTimer(btnGetIdentifyingCode, countDownSecondes * 1000, 1000L, "重新获取(%1$ds)", "重新获取");
        mTimer.setCountDownTimerCallBack(new CheckCodeCountDownTimer.CountDownTimerCallBack() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick re-applies the inactive text colour and background; onFinish puts back
                // the active style.
                btnGetIdentifyingCode.setTextColor(Color.parseColor("#cccccc"));
                btnGetIdentifyingCode.setBackground(getResources().getDrawable(R.drawable.action_bg_checkcode_invalid));
            }

            @Override
            public void onFinish() {
                btnGetIdentifyingCode.setTextColor(Color.parseColor("#7F51FA"));
                btnGetIdentifyingCode.setBackground(getResources().getDrawable(R.drawable.action_bg_checkcode));
            }
        });
        mTimer.start();
    }

    /**
     * Checks run in a fixed order and the first failure's message is returned; an empty string
     * means the input is valid. The order is: phone (recover mode only), code, new password,
     * confirm (change mode only), match (change mode only), then length. For example, in change
     * mode "abc12" entered twice passes the match check but fails the six-character minimum.
     */
    @Override
    public String verifyInput() {
        String checkCodeStr = etCheckcode.getText().toString();
        String settingPasswordStr = etSettingPassword.getText().toString();
        String confirmPasswordStr = etConfirmPassword.getText().toString();
        String phoneStr=etPhone.getText().toString();
        if(!isLogin&&StringUtil.isEmpty(phoneStr))
            return "请输入手机号码";
        if (StringUtil.isEmpty(checkCodeStr))
            return "请输入验证码";
        if (StringUtil.isEmpty(settingPasswordStr))
            return "请输入新密码";
        if (StringUtil.isEmpty(confirmPasswordStr)&&isLogin)
            return "请重复输入新密码";
        if (!settingPasswordStr.equals(confirmPasswordStr)&&isLogin)
            return "两次密码输入不相同";
        // In change mode, reaching this point already means the passwords match, and in recover
        // mode the condition is always true, so the length check runs in both modes.
        if(settingPasswordStr.equals(confirmPasswordStr)||!isLogin){
            if(settingPasswordStr.length()<6){
                return "密码必须大于或等于六位";
            }
        }

        return "";
    }

    @Override
    public String getVerifyCode() {
        return etCheckcode.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return etSettingPassword.getText().toString();
    }

    /**
     * Returns the same text as getNewPwd; the focus listeners use it.
     */
    public String getPwdInputStr() {
        return etSettingPassword.getText().toString();
    }

    public String getConfirmPasswordStr() {
        return etConfirmPassword.getText().toString();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after a countdown has started, so it may still be null here.
        if (mTimer != null) {
            mTimer.cancel();
        }

    }


    private void setUpTitleBar() {
        // The height is 56dp plus the status bar height. For example, at density 3 with a 72px
        // status bar, the container is 168+72=240px tall with 72px of top padding, which keeps the
        // title content below the status bar.
        int mTitleHeight = (int) DensityUtil.dip2px(getBaseContext(), 56.0F);
        int mStatusBarHeight = 0;
        // Below KitKat the status bar height stays 0, so the container is just the title height.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            mStatusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }

        ViewGroup.LayoutParams params=titleContainer.getLayoutParams();
        params.height=mTitleHeight+mStatusBarHeight;

        titleContainer.setLayoutParams(params);

        titleContainer.setPadding(0,mStatusBarHeight,0,0);
    }

    @Override
    public void setPhoneCode(String phone) {
        this.phone=phone;
    }

    @Override
    public String getPhoneCode() {
        // In change mode this returns the value given to setPhoneCode, which is null until that
        // call; in recover mode it returns whatever is typed in etPhone.
        if(isLogin)
            return phone;
        else
            return etPhone.getText().toString();
    }
}
