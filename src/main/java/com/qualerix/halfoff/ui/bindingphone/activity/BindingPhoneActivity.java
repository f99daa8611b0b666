/*
 * Account and security screen that either shows the already bound phone number or a form to bind
 * one with a verification code and password. Dagger injects the presenter in
 * setupActivityComponent, and initData hands this view to the presenter. The submit and get-code
 * clicks only delegate to the presenter, which reads the form through the get…Str methods and
 * answers through setBoundPhone and setCheckCodeViewStatus. The latter may start a
 * CheckCodeCountDownTimer on the code button; the timer is cancelled in onDestroy.
 */
package com.qualerix.halfoff.ui.bindingphone.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.qualerix.halfoff.contract.BindingPhoneContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerBindingPhoneComponent;
import com.qualerix.halfoff.di.module.BindingPhoneModule;
import com.qualerix.halfoff.presenter.BindingPhonePresenter;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.changepwd.ChangePwdActivity;

import javax.inject.Inject;

public class BindingPhoneActivity extends BaseActivity implements BindingPhoneContract.View {

    /**
     * Filled by the Dagger component built in setupActivityComponent; initData and the click
     * handler use it.
     */
    @Inject
    BindingPhonePresenter mPresenter;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.title_container)
    LinearLayout titleContainer;

    @BindView(R.id.et_mobile)
    EditText etMobile;

    @BindView(R.id.et_setting_password)
    EditText etSettingPassword;

    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;

    @BindView(R.id.et_checkcode)
    EditText etCheckcode;

    @BindView(R.id.btn_get_identifying_code)
    TextView btnGetIdentifyingCode;

    @BindView(R.id.ll_edit_password)
    LinearLayout lnEditPassword;

    @BindView(R.id.layout_bind_phone)
    LinearLayout layoutBindPhone;

    @BindView(R.id.layout_bound_phone)
    LinearLayout layoutBoundPhone;

    @BindView(R.id.tv_bound_phone)
    TextView tvBoundPhone;

    @BindView(R.id.iv1)
    ImageView iv1;

    /**
     * Most recently started countdown; kept so onDestroy can cancel it.
     */
    private CheckCodeCountDownTimer mTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        // The status bar is made translucent, so setUpTitleBar has to extend the title bar
        // underneath it.
        StatusBarCompat.translucentStatusBar(this);
        // set up title bar's status bar
        setUpTitleBar();
        tvTitle.setText("帐号与安全");
        initEditComp();

    }

    /**
     * init edit text components
     */
    private void initEditComp(){
        // Both password fields run the same check when they lose focus: if both are non-empty and
        // differ, e.g. "abc" and "abd", a mismatch toast appears; empty fields are never compared.
        etConfirmPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b && !StringUtil.isEmpty(getPwdInputStr()) && !StringUtil.isEmpty(getConfirmPasswordStr())){
                    if(!getPwdInputStr().equals(getConfirmPasswordStr())){
                        showToast("两次输入的密码不匹配");
                    }
                }
            }
        });

        etSettingPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if(!b && !StringUtil.isEmpty(getPwdInputStr()) && !StringUtil.isEmpty(getConfirmPasswordStr())){
                    if(!getPwdInputStr().equals(getConfirmPasswordStr())){
                        showToast("两次输入的密码不匹配");
                    }
                }
            }
        });

    }

    /**
     * set up title bar for translucent status bar
     */
    private void setUpTitleBar() {
        // Example: if 56 dp converts to 168 px and the status bar is 72 px, the container becomes
        // 240 px tall with 72 px of top padding, keeping the title content below the status bar.
        int actionBarHeight = DensityUtil.dip2px(getBaseContext(), 56);
        int statusBarHeight = 0;
        // Below KitKat the status bar height stays 0, so the title bar keeps its plain 56 dp
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = DeviceUtils.getStatusBarHeight(getBaseContext());
        }

        ViewGroup.LayoutParams titleContainerLayoutParams = titleContainer.getLayoutParams();
        titleContainerLayoutParams.height = actionBarHeight + statusBarHeight;
        titleContainer.setLayoutParams(titleContainerLayoutParams);
        titleContainer.setPadding(0, statusBarHeight, 0, 0);
    }

    @Override
    public void initData() {
        mPresenter.onInitSubscribe(this);
    }

    @OnClick({R.id.btn_get_identifying_code, R.id.rl_back, R.id.btn_submit, R.id.ll_edit_password})
    public void onViewClick(View view) {
        // Clicks are filtered twice: once by ButterKnife's debouncing listener and once by the
        // inherited isFastClick.
        if (!isFastClick()) {
            switch (view.getId()) {
                case R.id.ll_edit_password:
                    intentToChangePwdPage();
                    break;
                case R.id.rl_back:
                    finish();
                    break;
                case R.id.btn_submit:
                    // Validation and the request happen in the presenter, which pulls the field
                    // values through the getters below.
                    mPresenter.postBindingPhoneRequest();
                    break;
                case R.id.btn_get_identifying_code:
                    mPresenter.postCheckCodeRequest();
                    break;
            }
        }
    }

    /**
     * intent to change password page
     */
    private void intentToChangePwdPage(){
        Intent intent = new Intent(this, ChangePwdActivity.class);
        // Passes isLogin=true to the change-password screen.
        intent.putExtra("isLogin", true);
        startActivity(intent);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerBindingPhoneComponent.builder()
                .appComponent(appComponent)
                .bindingPhoneModule(new BindingPhoneModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getMobilePhoneInputStr() {
        // Returns raw text, untrimmed; any checks are left to the caller.
        return etMobile.getText().toString();
    }

    @Override
    public String getPwdInputStr() {
        return etSettingPassword.getText().toString();
    }

    @Override
    public String getConfirmPasswordStr() {
        return etConfirmPassword.getText().toString();
    }

    @Override
    public String getCheckCodeInputStr() {
        return etCheckcode.getText().toString();
    }

    @Override
    public void onBindingPhoneSucceeded() {

    }

    /**
     * set check code button view status
     * @param countDownFlg
     * @param sendAgainTime
     */
    @Override
    public void setCheckCodeViewStatus(int countDownFlg, int sendAgainTime) {
        // Zero resets the button to its initial label and makes it clickable; any other value
        // starts a countdown of sendAgainTime seconds.
        if(countDownFlg == 0){
            btnGetIdentifyingCode.setText("获取验证码");
            btnGetIdentifyingCode.setEnabled(true);
            btnGetIdentifyingCode.setClickable(true);
        }else {
            startCheckCodeTimer(sendAgainTime);
        }
    }

    /**
     * start check code timer countdown
     * @param sendAgainTime
     */
    private void startCheckCodeTimer(int sendAgainTime){
        // Label patterns for CheckCodeCountDownTimer: the first carries a %1$d seconds placeholder
        // shown while counting, the second is shown when the countdown ends.
        String disableGetCodeText = "重新获取(%1$d" + "s)";
        String enableGetCodeText = "重新获取";
        // Example: sendAgainTime 60 gives a 60000 ms countdown with ticks every 1000 ms.
        mTimer = new CheckCodeCountDownTimer(btnGetIdentifyingCode,
                sendAgainTime * 1000, 1000,
                disableGetCodeText, enableGetCodeText);
        mTimer.setCountDownTimerCallBack(new CheckCodeCountDownTimer.CountDownTimerCallBack() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick greys the button and sets the invalid background; onFinish restores
                // the purple text and normal background.
                btnGetIdentifyingCode.setTextColor(Color.parseColor("#cccccc"));
                btnGetIdentifyingCode.setBackground( getResources().getDrawable(R.drawable.action_bg_checkcode_invalid));
            }

            @Override
            public void onFinish() {
                btnGetIdentifyingCode.setTextColor(Color.parseColor("#7F51FA"));
                btnGetIdentifyingCode.setBackground( getResources().getDrawable(R.drawable.action_bg_checkcode));
            }
        });
        mTimer.start();
    }

    @Override
    public void setBoundPhone(String boundPhone) {
        // An empty or null number shows the binding form; otherwise the form is hidden and the
        // bound number is shown.
        if (TextUtils.isEmpty(boundPhone)) {
            layoutBindPhone.setVisibility(View.VISIBLE);
            layoutBoundPhone.setVisibility(View.GONE);
        }else {
            layoutBindPhone.setVisibility(View.GONE);
            layoutBoundPhone.setVisibility(View.VISIBLE);
            tvBoundPhone.setText(boundPhone);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer from updating the button after the activity is destroyed.
        if(mTimer != null){
            mTimer.cancel();
        }
    }

}
