/*
 * Robolectric tests for resetting a forgotten password and for changing it while signed in. The
 * screens tested are ChangePwdActivity, in its signed-in and forgot-password modes, and
 * ModifyPasswordActivity, which the tests open directly. Each flow asks the backend stub to send
 * an SMS code and reads that code back from the stub rather than typing a fixed one. It then fills
 * the form, submits it and waits for a toast. Form checks are asserted from the latest toast
 * straight after the tap. Server refusals need waitForToast.
 */
package com.qualerix.halfoff.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.changepwd.ChangePwdActivity;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.modifypassword.activity.ModifyPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    @Test
    public void aForgottenPasswordIsResetWithAnSmsCode() {
        BackendStub backend = AppHarness.startBackend();
        // No account is signed in, so the test treats the launched screen as the login page and
        // later reuses it to sign in.
        Activity login = AppRun.launch(Ui.PERMISSIONS);
        Ui.tap(login, R.id.ll_find_pwd);
        Activity find = Ui.next(login);
        assertEquals("找回密码", Ui.text(find, R.id.tv_title));

        Ui.type(find, R.id.et_phone, "13800000002");
        Ui.tap(find, R.id.btn_get_identifying_code);
        // waitUntil polls until the stub has sent a code to this phone, and that real code is
        // typed next.
        AppHarness.waitUntil(() -> backend.smsCode("13800000002") != null);
        Ui.type(find, R.id.et_checkcode, backend.smsCode("13800000002"));
        Ui.type(find, R.id.et_setting_password, "fresh-pass");
        Ui.tap(find, R.id.btn_submit);
        Ui.waitForToast("修改成功");
        // The find screen closes itself on success, and the login activity behind it is still live
        // for the lines below.
        assertTrue(find.isFinishing());

        Ui.type(login, R.id.et_login_username, "13800000002");
        Ui.type(login, R.id.et_login_pwd, "fresh-pass");
        Ui.tap(login, R.id.btn_login_submit);
        // A successful login with the new password starts MainActivity, which shows the reset
        // reached the backend.
        assertEquals(MainActivity.class.getName(), Ui.nextIntent(login).getComponent().getClassName());
    }

    @Test
    public void theSignedInUserChangesThePasswordFromTheMePage() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        Activity change = openAccountAndSecurity();
        assertEquals(ChangePwdActivity.class, change.getClass());
        assertEquals("修改密码", Ui.text(change, R.id.tv_title));

        // No phone is typed in the signed-in mode, yet the code goes to 13800000001, the account's
        // bound phone loaded by openUserInfo.
        Ui.tap(change, R.id.btn_get_identifying_code);
        AppHarness.waitUntil(() -> backend.smsCode("13800000001") != null);
        Ui.type(change, R.id.et_checkcode, backend.smsCode("13800000001"));
        Ui.type(change, R.id.et_setting_password, "changed1");
        assertTrue(Ui.masked(change, R.id.et_setting_password) && Ui.masked(change, R.id.et_confirm_password));
        Ui.type(change, R.id.et_confirm_password, "changed1");
        Ui.tap(change, R.id.btn_submit);
        Ui.waitForToast("修改成功");

        assertTrue(change.isFinishing());
        AppHarness.signIn("13800000001", "changed1");
    }

    @Test
    public void thePasswordFormsAreCheckedAndAWrongCodeIsRefused() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        Activity change = openAccountAndSecurity();
        // The code 123456 was never requested, but these checks run before any server call.
        Ui.type(change, R.id.et_checkcode, "123456");
        Ui.type(change, R.id.et_setting_password, "changed1");
        Ui.type(change, R.id.et_confirm_password, "changed2");
        Ui.tap(change, R.id.btn_submit);
        // The toast is read at once, without waiting, because the check runs synchronously on the
        // tap. A mismatched pair is refused before the length is checked.
        assertEquals("两次密码输入不相同", ShadowToast.getTextOfLatestToast());
        Ui.type(change, R.id.et_setting_password, "abc");
        Ui.type(change, R.id.et_confirm_password, "abc");
        Ui.tap(change, R.id.btn_submit);
        assertEquals("密码必须大于或等于六位", ShadowToast.getTextOfLatestToast());

        // With isLogin false, the same activity opens in forgot-password mode, which shows the
        // phone row.
        Intent findIntent = new Intent(RuntimeEnvironment.getApplication(), ChangePwdActivity.class).putExtra("isLogin", false);
        Activity find = Ui.open(findIntent);
        assertEquals(View.VISIBLE, find.findViewById(R.id.ll_phone).getVisibility());
        Ui.tap(find, R.id.btn_submit);
        // With the phone left empty, that is the first thing refused.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        Ui.type(find, R.id.et_phone, "13800000002");
        Ui.type(find, R.id.et_checkcode, "123456");
        Ui.type(find, R.id.et_setting_password, "abc");
        Ui.tap(find, R.id.btn_submit);
        assertEquals("密码必须大于或等于六位", ShadowToast.getTextOfLatestToast());
        Ui.type(find, R.id.et_setting_password, "fresh-pass");
        Ui.tap(find, R.id.btn_submit);
        // No code was requested for 13800000002, so the stub refuses 123456 and the screen stays
        // open.
        Ui.waitForToast("验证码错误或已失效");
        assertFalse(find.isFinishing());
    }

    /**
     * Nothing in the app opens ModifyPasswordActivity (the me page's account and security row opens
     * ChangePwdActivity); opened directly, it sends the code to the bound phone, checks its form and
     * changes the password.
     */
    @Test
    public void theModifyPasswordScreenChangesThePasswordWithTheBoundPhonesCode() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        openUserInfo();
        // Opened after the me page loaded the user's info, because this screen sends the code to
        // the bound phone without a phone field.
        Activity modify = Ui.open(new Intent(RuntimeEnvironment.getApplication(), ModifyPasswordActivity.class));

        Ui.tap(modify, R.id.btn_get_identifying_code);

        AppHarness.waitUntil(() -> backend.smsCode("13800000001") != null);
        // Settling lets the screen update its button to the countdown, which starts at 60 seconds.
        AppHarness.settle();
        assertEquals("重新获取(60s)", Ui.text(modify, R.id.btn_get_identifying_code));
        Ui.type(modify, R.id.et_checkcode, backend.smsCode("13800000001"));
        Ui.type(modify, R.id.et_setting_password, "changed1");
        Ui.type(modify, R.id.et_confirm_password, "changed2");
        Ui.tap(modify, R.id.btn_submit);
        // This screen's mismatch message differs from ChangePwdActivity's.
        assertEquals("两次输入的密码不匹配", ShadowToast.getTextOfLatestToast());

        Ui.type(modify, R.id.et_confirm_password, "changed1");
        Ui.tap(modify, R.id.btn_submit);
        Ui.waitForToast("修改成功");
        assertTrue(modify.isFinishing());
        AppHarness.signIn("13800000001", "changed1");
    }

    /** The me page loads the user's info, the bound phone among it. */
    private static Activity openUserInfo() {
        Activity main = Ui.openMePage();
        // Waiting for the user's name makes sure the bound phone has been loaded before a password
        // screen needs it.
        AppHarness.waitUntil(() -> main.findViewById(R.id.user_name).getVisibility() == View.VISIBLE);
        return main;
    }

    /**
     * Returns whatever activity the account and security row starts, which the tests expect to be
     * ChangePwdActivity.
     */
    private static Activity openAccountAndSecurity() {
        Activity main = openUserInfo();
        Ui.tap(main, R.id.ll_account_and_security);
        return Ui.next(main);
    }
}
