/*
 * Drives LoginActivity after launching the app as a new user against a fresh BackendStub. It
 * covers form checks done before anything is sent, and server refusals shown as toasts. A
 * successful phone login must store the account without the password, start MainActivity and
 * broadcast ACTION_LOGIN_SUCCEEDED. It also covers the skip and WeChat paths, the agreement page,
 * and showing the loading dialog again right after hiding it. Started activities are checked
 * through their intents; MainActivity itself is never launched.
 */
package com.qualerix.halfoff.account;

import android.app.Activity;
import android.content.Intent;

import com.qualerix.android.libcommon.dialog.loadingdialog.LoadingDialog;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.base.activity.BaseActivity;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.usersign.activity.DeclareActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;
import com.qualerix.halfoff.ui.webview.CommonWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void signingInWithPhoneAndPasswordStoresTheAccountAndOpensTheMainPage() {
        AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);
        assertEquals(LoginActivity.class, login.getClass());
        // The WeChat panel stays hidden until its switch is tapped.
        assertFalse(login.findViewById(R.id.ll_wx_login).isShown());
        assertTrue(Ui.masked(login, R.id.et_login_pwd));

        Ui.type(login, R.id.et_login_username, "13800000001");
        Ui.type(login, R.id.et_login_pwd, "123456");
        Ui.tap(login, R.id.btn_login_submit);

        // nextIntent only inspects the intent LoginActivity started, so MainActivity's own startup
        // is not part of this test.
        assertEquals(MainActivity.class.getName(), Ui.nextIntent(login).getComponent().getClassName());
        TtwzAccountPreference account = account();
        assertTrue(account.checkLonInfoValidate());
        assertEquals("u1", account.getuId());
        assertEquals("13800000001", account.getPhone());
        // Scans every value in the account's preference file, so the password is absent under any
        // key.
        assertFalse("the password is not kept", RuntimeEnvironment.getApplication()
                .getSharedPreferences(TtwzAccountPreference.class.getName(), 0).getAll().containsValue("123456"));
        assertTrue(broadcast(LoginActivity.ACTION_LOGIN_SUCCEEDED));
    }

    @Test
    public void theFormIsCheckedBeforeAnythingIsSent() {
        AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);

        // The checks run in a fixed order: an empty phone, then a phone that is not 11 digits
        // (here 10), then an empty password. Each tap reports only the first failing check.
        Ui.tap(login, R.id.btn_login_submit);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_login_username, "1380000000");
        Ui.tap(login, R.id.btn_login_submit);
        assertEquals("手机号码长度不正确", ShadowToast.getTextOfLatestToast());
        Ui.type(login, R.id.et_login_username, "13800000001");
        Ui.tap(login, R.id.btn_login_submit);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        // settle lets any stray background work finish, so the null next activity and the invalid
        // account show that nothing was sent.
        AppHarness.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(account().checkLonInfoValidate());
    }

    @Test
    public void theStandInsRefusalIsShownAndNothingIsStored() {
        AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);

        Ui.type(login, R.id.et_login_username, "13800000001");
        // A seeded phone with the wrong password gets the server's refusal.
        Ui.type(login, R.id.et_login_pwd, "654321");
        Ui.tap(login, R.id.btn_login_submit);
        Ui.waitForToast("密码错误");
        // The password field keeps 654321, so only the number changes for the unregistered-number
        // refusal.
        Ui.type(login, R.id.et_login_username, "13900000009");
        Ui.tap(login, R.id.btn_login_submit);
        Ui.waitForToast("该手机号未注册");

        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(account().checkLonInfoValidate());
    }

    @Test
    public void skipGoesOnToTheMainPageWithoutAnAccount() {
        AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);

        // Skipping finishes the login page and leaves no account stored.
        Ui.tap(login, R.id.btn_log_skip);

        assertEquals(MainActivity.class.getName(), Ui.nextIntent(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertFalse(account().checkLonInfoValidate());
    }

    @Test
    public void weChatSignInWithoutWeChatSaysItIsNotInstalled() {
        AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);

        Ui.tap(login, R.id.wx_login_switch);
        // The Robolectric device has no WeChat app, so the app reports it is not installed instead
        // of starting authorization.
        Ui.tap(login, R.id.btn_wxlogin_auth);

        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
        assertFalse(account().checkLonInfoValidate());
    }

    @Test
    public void theUserAgreementOpensFromTheLoginPage() {
        AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);

        // The declaration page is opened first, and the user agreement is reached from there.
        Ui.tap(login, R.id.tv_declare);
        Activity declare = Ui.next(login);
        assertEquals(DeclareActivity.class, declare.getClass());
        assertEquals("天天五折协议及声明", Ui.text(declare, R.id.tv_title));
        Ui.tap(declare, R.id.ll_user_agreement);

        Intent page = Ui.nextIntent(declare);
        assertEquals(CommonWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("天天五折用户协议", page.getStringExtra("title"));
        // Only the https scheme of the agreement URL is checked, not its full address.
        assertTrue(page.getStringExtra("url").startsWith("https://"));
    }

    @Test
    public void aLoadingDialogShownRightAfterTheLastOneClosedIsShown() {
        AppHarness.startBackend();
        BaseActivity login = (BaseActivity) AppRun.launch(Ui.PERMISSIONS);
        // The first dialog is shown and allowed to settle, so the next hide really closes a
        // showing dialog.
        login.loadingDialog("加载中", true);
        AppHarness.settle();

        // Hiding and showing again happen in a row with no looper run between, so the second show
        // must not be lost to the pending dismissal.
        login.loadingDialog("加载中", false);
        login.loadingDialog("正在登录中", true);
        AppHarness.settle();

        // The dialog is found by the simple class name it is added under.
        LoadingDialog shown = (LoadingDialog) login.getSupportFragmentManager().findFragmentByTag(LoadingDialog.class.getSimpleName());
        assertTrue(shown != null && shown.isShowing());
    }

    private static TtwzAccountPreference account() {
        return AppContext.getInstance().getAppComponent().getTtwzAccountPreference();
    }

    /**
     * Looks through every broadcast the Application has sent and matches on the action only,
     * ignoring any extras.
     */
    private static boolean broadcast(String action) {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }
}
