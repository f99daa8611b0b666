/*
 * Robolectric tests for mobile registration with an SMS code. They cover the resend countdown,
 * local phone checks and server refusals, and how a successful registration signs the user in.
 * Each test reaches MobileRegisterActivity from the login screen's register link. It reads the
 * code the backend stub sent and advances the main looper's clock to move the countdown. The
 * successful case hands the register screen's result back to the login screen, which then opens
 * the main page and leaves the new account stored in the account preference.
 */
package com.qualerix.halfoff.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.usersign.activity.MobileRegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Not yet registered on the stub, unlike 13800000001, which registration refuses as taken.
     */
    private static final String PHONE = "13700000007";

    @Test
    public void registeringWithAnSmsCodeSignsTheNewUserIn() {
        BackendStub backend = AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);
        Ui.tap(login, R.id.register_intent);
        // The request intent is kept because the register result is delivered back against it
        // below.
        Intent request = Ui.nextIntent(login);
        Activity register = Ui.open(request);
        assertEquals(MobileRegisterActivity.class, register.getClass());

        // The trailing space is still accepted: the code below is sent to PHONE without it.
        Ui.type(register, R.id.et_mobile, PHONE + " ");
        Ui.tap(register, R.id.tv_req_check_code);
        AppHarness.waitUntil(() -> backend.smsCode(PHONE) != null);
        AppHarness.settle();
        assertEquals("重新获取(60s)", Ui.text(register, R.id.tv_req_check_code));
        assertFalse(register.findViewById(R.id.tv_req_check_code).isEnabled());
        // Advancing the looper clock by 5 seconds moves the countdown from 60s to 55s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("重新获取(55s)", Ui.text(register, R.id.tv_req_check_code));

        Ui.type(register, R.id.et_login_checkcode, backend.smsCode(PHONE));
        Ui.type(register, R.id.et_login_pwd, "abc123");
        assertTrue(Ui.masked(register, R.id.et_login_pwd));
        Ui.tap(register, R.id.btn_register_submit);
        Ui.waitForToast("注册成功");
        ShadowActivity result = shadowOf(register);
        assertTrue(register.isFinishing());
        assertEquals(Activity.RESULT_OK, result.getResultCode());

        // Robolectric does not deliver an activity result by itself, so the login screen receives
        // it here. On RESULT_OK it starts the main page.
        shadowOf(login).receiveResult(request, result.getResultCode(), result.getResultIntent());

        assertEquals(MainActivity.class.getName(), Ui.nextIntent(login).getComponent().getClassName());
        TtwzAccountPreference account = account();
        assertTrue(account.checkLonInfoValidate());
        assertEquals(PHONE, account.getPhone());
    }

    @Test
    public void theCountdownEndsAndANewCodeCanBeAskedFor() {
        BackendStub backend = AppHarness.startBackend();
        Activity register = openRegister();
        Ui.type(register, R.id.et_mobile, PHONE);
        Ui.tap(register, R.id.tv_req_check_code);
        AppHarness.waitUntil(() -> backend.smsCode(PHONE) != null);
        String first = backend.smsCode(PHONE);

        // 61 seconds passes the 60-second countdown. The label goes back to its resend text and
        // the button takes taps again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", Ui.text(register, R.id.tv_req_check_code));
        Ui.tap(register, R.id.tv_req_check_code);

        // The new code must differ from the first, which shows a second request reached the stub.
        AppHarness.waitUntil(() -> !first.equals(backend.smsCode(PHONE)));
    }

    @Test
    public void noCodeIsSentToAMalformedPhone() {
        BackendStub backend = AppHarness.startBackend();
        Activity register = openRegister();
        // Ten digits: the length check refuses this locally, so nothing is sent and the button
        // keeps its first label.
        Ui.type(register, R.id.et_mobile, "1370000000");

        Ui.tap(register, R.id.tv_req_check_code);

        assertEquals("手机号码长度不正确", ShadowToast.getTextOfLatestToast());
        AppHarness.settle();
        assertNull(backend.smsCode("1370000000"));
        assertEquals("获取验证码", Ui.text(register, R.id.tv_req_check_code));
    }

    @Test
    public void aWrongCodeOrATakenPhoneIsRefused() {
        BackendStub backend = AppHarness.startBackend();
        Activity register = openRegister();
        Ui.type(register, R.id.et_mobile, PHONE);
        Ui.tap(register, R.id.tv_req_check_code);
        AppHarness.waitUntil(() -> backend.smsCode(PHONE) != null);
        Ui.type(register, R.id.et_login_pwd, "abc123");

        // Chooses a code sure to differ from the real one: 000000, or 111111 if 000000 happens to
        // be the code sent.
        Ui.type(register, R.id.et_login_checkcode, "000000".equals(backend.smsCode(PHONE)) ? "111111" : "000000");
        Ui.tap(register, R.id.btn_register_submit);
        Ui.waitForToast("验证码错误或已失效");
        // The code check fails first. Switching to an already registered phone then gives the
        // taken-phone refusal.
        Ui.type(register, R.id.et_mobile, "13800000001");
        Ui.tap(register, R.id.btn_register_submit);
        Ui.waitForToast("该手机号已注册");

        assertFalse(register.isFinishing());
        // The code sent to PHONE is still held by the stub after both refusals.
        assertNotNull(backend.smsCode(PHONE));
    }

    private static Activity openRegister() {
        Activity login = AppRun.launch(Ui.PERMISSIONS);
        Ui.tap(login, R.id.register_intent);
        return Ui.next(login);
    }

    private static TtwzAccountPreference account() {
        return AppContext.getInstance().getAppComponent().getTtwzAccountPreference();
    }
}
