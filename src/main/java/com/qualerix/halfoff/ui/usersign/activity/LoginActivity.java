/*
 * Runs the sign-in screen: mobile number and password login, a WeChat login mode, registration,
 * password recovery, the declarations page and a skip path to the main screen. Dagger injects a
 * LoginPresenter built from LoginModule(this), and this activity serves as its LoginContract.View,
 * supplying the typed phone number and password and receiving login and version-check results.
 * Lifecycle calls are forwarded to the presenter: resume and pause toggle its updates, and
 * onDestroy unsubscribes it. Both login success callbacks broadcast the logged-in state and then
 * either finish back to an existing MainActivity or start a new one.
 */
package com.qualerix.halfoff.ui.usersign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qualerix.android.libcommon.open.factory.OpenBuilder;
import com.qualerix.android.libcommon.util.ActivityUtils;
import com.qualerix.businessmodel.http.ttwz.entity.Version;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.contract.LoginContract;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.di.component.DaggerLoginComponent;
import com.qualerix.halfoff.di.module.LoginModule;
import com.qualerix.halfoff.func.oauth.WXApiServer;
import com.qualerix.halfoff.presenter.LoginPresenter;
import com.qualerix.halfoff.receiver.TtwzReceiver;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.changepwd.ChangePwdActivity;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.update.activity.UpdateTipActivity;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    /**
     * Assigned only by the inject call in setupActivityComponent; the lifecycle, click and result
     * methods below all dereference it.
     */
    @Inject
    LoginPresenter mPresenter;
    @BindView(R.id.iv_login_logo)
    ImageView ivLoginLogo;
    @BindView(R.id.ll_login_username)
    LinearLayout llLoginUsername;
    @BindView(R.id.et_login_username)
    EditText etLoginUsername;
    @BindView(R.id.iv_login_username_del)
    ImageView ivLoginUsernameDel;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.iv_login_pwd_del)
    ImageView ivLoginPwdDel;
    @BindView(R.id.ll_find_pwd)
    LinearLayout llFindPwd;
    @BindView(R.id.btn_login_submit)
    Button btnLoginSubmit;
    @BindView(R.id.register_intent)
    LinearLayout registerIntent;
    @BindView(R.id.btn_wxlogin_auth)
    Button btnWxloginAuth;
    @BindView(R.id.tv_declare)
    TextView tvDeclare;
    @BindView(R.id.btn_log_skip)
    TextView btnLogSkip;
    @BindView(R.id.wxlogin_switch)
    LinearLayout wxloginSwitch;
    @BindView(R.id.mobile_login_switch)
    TextView mobileLoginSwitch;
    @BindView(R.id.wx_login_switch)
    TextView wxLoginSwitch;
    @BindView(R.id.ll_phone_login)
    LinearLayout llPhoneLogin;
    @BindView(R.id.login_mobile_layout)
    LinearLayout loginMobileLayout;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;

    /**
     * Name of the launching screen, taken from the "from" extra; null unless getBundleExtras has
     * run with that extra present.
     */
    private String from;
    /**
     * Request code for the registration screen, checked again in onActivityResult.
     */
    private static final int CODE_ACCOUNT_CREATE = 1;
    /**
     * Public action strings, each prefixed with this class's fully qualified name.
     */
    public static final String ACTION_ACCESS_INVALID = "com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACCESS_INVALID";
    public static final String ACTION_LOGIN_SUCCEEDED = "com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACTION_LOGIN_SUCCEEDED";
    public static final String ACTION_LOGOUT = "com.qualerix.halfoff.ui.usersign.activity.LoginActivity.ACTION_LOGOUT";

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.resumeUpdate();
    }

    @Override
    protected void onPause() {
        // The presenter is paused before super.onPause, the reverse of onResume, where super runs
        // first.
        mPresenter.pauseUpdate();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Unsubscribes the presenter before the base class tears the activity down.
        mPresenter.onUnSubscribe();
        super.onDestroy();
    }

    @Override
    protected void setupActivityComponent(AppComponent component) {
        DaggerLoginComponent.builder().appComponent(component).
                loginModule(new LoginModule(this)).
                build().
                inject(this);
    }

    @Override
    public void initData() {
        // The version check runs only when the launcher was WelcomeActivity; any other or missing
        // "from" value skips it. A newer version is then shown through showHasNewVersionToUpdate.
        if (from != null && from.equals("WelcomeActivity"))
            mPresenter.checkVersion();
    }

    @Override
    public void showHasNewVersionToUpdate(Version version) {
        UpdateTipActivity.show(this, version);
    }

    @Override
    public void showNoNewVersionToUpdate() {

    }

    @Override
    public void getBundleExtras(Bundle extras) {
        // getString returns null when the key is absent, which leaves from null and turns off the
        // version check.
        from = extras.getString("from");
    }

    @OnClick({R.id.btn_log_skip, R.id.btn_login_submit, R.id.register_intent, R.id.ll_find_pwd, R.id.mobile_login_switch
            , R.id.btn_wxlogin_auth, R.id.tv_declare, R.id.wx_login_switch})
    public void onViewClicked(View view) {
        // isFastClick drops the click entirely, so no branch runs for a rapid repeat tap.
        if (isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_log_skip:
                skipToPage();
                break;
            case R.id.btn_login_submit:
                mPresenter.postMobileLogin();
                break;
            case R.id.wx_login_switch:
                switchToWXLoginView();
                break;
            case R.id.mobile_login_switch:
                switchToMobileLoginView();
                break;
            case R.id.register_intent:
                intentToMobileRegisterPage();
                break;
            case R.id.btn_wxlogin_auth:
                // When isWXAppSupportApi returns false nothing else happens; otherwise the
                // presenter is called first and the WeChat login is then started through
                // OpenBuilder.
                if (WXApiServer.isWXAppSupportApi(mContext, true)) {
                    mPresenter.postWxAuthLogin();
                    OpenBuilder.with(this).useWechat("YOUR_WECHAT_APP_ID")
                            .login(new OpenBuilder.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onFailed() {
                                }
                            });
                }
                break;
            case R.id.ll_find_pwd:
                intentToChangePwdPage();
                break;
            case R.id.tv_declare:
                intentToDeclarePage();
                break;
        }
    }

    private void intentToDeclarePage() {
        startActivity(new Intent(this, DeclareActivity.class));
    }

    private void intentToChangePwdPage() {
        Intent intent = new Intent(this, ChangePwdActivity.class);
        intent.putExtra("isLogin", false);
        startActivity(intent);
    }

    private void skipToPage() {
        // Finishing returns to the MainActivity already in the stack instead of opening a second
        // copy.
        if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            finish();
        } else {
            intentToMainPage();
        }
    }

    private void switchToWXLoginView() {
        // switchToWXLoginView and switchToMobileLoginView give these same four containers opposite
        // visibilities.
        wxloginSwitch.setVisibility(View.GONE);
        llWxLogin.setVisibility(View.VISIBLE);
        loginMobileLayout.setVisibility(View.GONE);
        llPhoneLogin.setVisibility(View.GONE);
    }

    private void switchToMobileLoginView() {
        wxloginSwitch.setVisibility(View.VISIBLE);
        llWxLogin.setVisibility(View.GONE);
        loginMobileLayout.setVisibility(View.VISIBLE);
        llPhoneLogin.setVisibility(View.VISIBLE);
    }

    private void intentToMobileRegisterPage() {
        Intent intent = new Intent();
        // The target is named by a class-name string, so a renamed registration activity fails
        // only at run time.
        intent.setClassName(getBaseContext(),
                "com.qualerix.halfoff.ui.usersign.activity.MobileRegisterActivity");
        // Its result comes back in onActivityResult under CODE_ACCOUNT_CREATE.
        startActivityForResult(intent, CODE_ACCOUNT_CREATE);
        overridePendingTransition(-1, android.R.anim.slide_out_right);
    }

    public void intentToMainPage() {
        Intent intent = new Intent();
        intent.setClassName(getBaseContext(),
                "com.qualerix.halfoff.ui.mainpage.activity.MainActivity");
        startActivity(intent);
        // Finishing right after starting MainActivity takes the login screen off the back stack.
        finish();
        overridePendingTransition(-1, android.R.anim.slide_out_right);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a successful return from registration triggers the automatic login; any other
        // request code or result code is ignored.
        if (requestCode == CODE_ACCOUNT_CREATE && resultCode == RESULT_OK) {
            //注册成功后用返回的手机号和密码自动登录
            String phone = data.getStringExtra("phone");
            String pwd = data.getStringExtra("pwd");
            // The phone number and password are taken straight from the result extras and passed
            // to the presenter unchanged.
            mPresenter.postAutoMobileLoginAfterRegisterSucceeded(phone, pwd);
        }
    }

    @Override
    public String getMobilePhoneInputStr() {
        // Returns the field text exactly as typed, without trimming.
        return etLoginUsername.getText().toString();
    }

    @Override
    public String getPwdInputStr() {
        return etLoginPwd.getText().toString();
    }

    @Override
    public void onMobileLoginSucceeded() {
        // Broadcasts first, then makes the same finish-or-start choice as skipToPage.
        TtwzReceiver.broadcastLoginStateChangeToLogined(mContext);
        if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            finish();
        } else {
            intentToMainPage();
        }
    }

    @Override
    public void onWXAuthLoginSucceeded() {
        // Follows the same order as onMobileLoginSucceeded: broadcast, then finish or start
        // MainActivity.
        TtwzReceiver.broadcastLoginStateChangeToLogined(mContext);
        if (ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            finish();
        } else {
            intentToMainPage();
        }
    }
}
