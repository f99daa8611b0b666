/*
 * Checks that refusals from the BackendStub reach callers of the app's API managers as
 * ExceptionHandle.ResponeThrowable errors carrying the server's code and message. Calls are
 * subscribed and awaited with a timeout, because the managers run their work off the test thread.
 * The SMS test reads the code that was actually sent from the backend, derives a different one to
 * be refused, and then registers with the real code.
 */
package com.qualerix.businessmodel.http.ttwz.manager;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.common.exception.ExceptionHandle;
import com.qualerix.businessmodel.http.ttwz.entity.UserAccess;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.di.component.AppComponent;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** What the backend stand-in refuses reaches the caller of the app's managers as its own message. */
@RunWith(RobolectricTestRunner.class)
public class RefusalTest {

    /**
     * awaitDone blocks for up to ten seconds for the asynchronous call to end. The first error is
     * then cast, so any other error type fails with a ClassCastException. It is package-visible so
     * other manager tests can reuse it.
     */
    static ExceptionHandle.ResponeThrowable refusal(Observable<?> call) {
        TestObserver<?> observer = call.test().awaitDone(10, TimeUnit.SECONDS);
        observer.assertNoValues();
        return (ExceptionHandle.ResponeThrowable) observer.errors().get(0);
    }

    /**
     * Returns a six-digit code that differs from the one sent: 000000 becomes 111111, and anything
     * else becomes 000000.
     */
    private static String wrong(String code) {
        return code.equals("000000") ? "111111" : "000000";
    }

    @Test
    public void aRefusedLoginComesBackAsTheServersMessage() {
        AppHarness.startBackend();
        AppComponent app = AppContext.getInstance().getAppComponent();

        // Seeded user 13800000001 exists, so a wrong password is refused; the 139 number is not
        // registered at all.
        assertEquals("密码错误", refusal(app.getLogTtwzApiManager().phoneLoginRequest("13800000001", "000000")).getMessage());
        assertEquals("该手机号未注册", refusal(app.getLogTtwzApiManager().phoneLoginRequest("13900000009", "123456")).getMessage());
        assertEquals("该商户暂无模板", refusal(app.getTmplApiManager().getMchtmpl("m2")).getMessage());
    }

    @Test
    public void aWrongSmsCodeIsRefusedAndTheCodeSentRegisters() {
        BackendStub backend = AppHarness.startBackend();
        AppComponent app = AppContext.getInstance().getAppComponent();
        String phone = "13900000009";

        // As the register page calls it: pwd, phone, code, scene, city.
        app.getCommonTTWZApiManager().sendSMSRequest(phone, 1).blockingFirst();
        assertEquals("验证码错误或已失效", refusal(app.getLogTtwzApiManager()
                .phoneRegisterRequest("abc123", phone, wrong(backend.smsCode(phone)), "", "深圳市")).getMessage());
        app.getCommonTTWZApiManager().sendSMSRequest("13800000001", 4).blockingFirst();
        assertEquals("验证码错误或已失效", refusal(app.getUserTtwzApiManager()
                .findPwd("13800000001", wrong(backend.smsCode("13800000001")), "abc123")).getMessage());

        // The wrong attempt above did not use up the sent code: the real code still registers the
        // new phone, and logging in with the new password yields a token.
        app.getLogTtwzApiManager().phoneRegisterRequest("abc123", phone, backend.smsCode(phone), "", "深圳市").blockingFirst();
        UserAccess access = app.getLogTtwzApiManager().phoneLoginRequest(phone, "abc123").blockingFirst();
        assertNotNull(access.getToken());
    }

    @Test
    public void withoutALiveSessionUserCallsAreRefused() {
        AppHarness.startBackend();
        AppComponent app = AppContext.getInstance().getAppComponent();

        // No signIn was done, so no token is sent, and the backend answers with code 403 and its
        // own message.
        ExceptionHandle.ResponeThrowable e = refusal(app.getUserTtwzApiManager().getUserCouponList());
        assertEquals(403, e.getCode());
        assertEquals("登录已失效，请重新登录", e.getMessage());
    }
}
