/*
 * Drives the account-and-security flow for a user signed in through WeChat without a phone. The
 * user opens it from the Me page, which leads to BindingPhoneActivity with its bind form visible.
 * One test sends a real SMS code, fills in matching masked passwords and submits. It then checks
 * that the bound-phone layout replaces the form and that the phone and password now sign in. The
 * other test shows a password mismatch refused on the device before anything is sent, and a phone
 * bound to another account refused by the server, with the form kept visible.
 */
package com.qualerix.halfoff.account;

import android.app.Activity;
import android.view.View;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.entity.UserAccess;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.bindingphone.activity.BindingPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    /**
     * A phone that is not yet bound to any account, so the bind can succeed.
     */
    private static final String PHONE = "13600000006";

    @Test
    public void aWeChatUserBindsAPhoneFromTheMePage() {
        BackendStub backend = AppHarness.startBackend();
        signInWithWeChat(backend);
        Activity bind = openAccountAndSecurity();
        assertEquals(BindingPhoneActivity.class, bind.getClass());
        assertEquals(View.VISIBLE, bind.findViewById(R.id.layout_bind_phone).getVisibility());

        Ui.type(bind, R.id.et_mobile, PHONE);
        Ui.tap(bind, R.id.btn_get_identifying_code);
        // The code is requested off the main thread, and smsCode stays null until the backend has
        // sent one, so the code is typed only after it exists.
        AppHarness.waitUntil(() -> backend.smsCode(PHONE) != null);
        Ui.type(bind, R.id.et_checkcode, backend.smsCode(PHONE));
        Ui.type(bind, R.id.et_setting_password, "bound-pass");
        assertTrue(Ui.masked(bind, R.id.et_setting_password) && Ui.masked(bind, R.id.et_confirm_password));
        Ui.type(bind, R.id.et_confirm_password, "bound-pass");
        Ui.tap(bind, R.id.btn_submit);
        // The toast is awaited, because the bound layout only changes once the server has replied.
        Ui.waitForToast("操作成功");

        assertEquals(View.VISIBLE, bind.findViewById(R.id.layout_bound_phone).getVisibility());
        assertEquals(PHONE, Ui.text(bind, R.id.tv_bound_phone));
        // isShown is false because the phone input sits in the hidden bind form.
        assertFalse(bind.findViewById(R.id.et_mobile).isShown());
        // signIn calls blockingFirst, which throws if the server refuses, so this line proves the
        // new phone and password work for login.
        AppHarness.signIn(PHONE, "bound-pass");
    }

    @Test
    public void mismatchedPasswordsOrAPhoneOfAnotherAccountAreRefused() {
        BackendStub backend = AppHarness.startBackend();
        signInWithWeChat(backend);
        Activity bind = openAccountAndSecurity();
        // The phone belongs to a seeded account, and the code is never sent. Only the server's
        // bound-phone refusal is awaited below.
        Ui.type(bind, R.id.et_mobile, "13800000001");
        Ui.type(bind, R.id.et_checkcode, "123456");
        Ui.type(bind, R.id.et_setting_password, "bound-pass");
        Ui.type(bind, R.id.et_confirm_password, "bound-pas");
        Ui.tap(bind, R.id.btn_submit);
        // The toast is read at once with no wait, so the mismatch is caught on the device before
        // any request is made.
        assertEquals("两次输入的密码不匹配", ShadowToast.getTextOfLatestToast());

        Ui.type(bind, R.id.et_confirm_password, "bound-pass");
        Ui.tap(bind, R.id.btn_submit);

        Ui.waitForToast("该手机号已被其他账号绑定");
        // After the server refuses, the bind form stays visible for another attempt.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.layout_bind_phone).getVisibility());
    }

    /** Signs in through the app's login manager with a WeChat account that has no phone yet. */
    private static void signInWithWeChat(BackendStub backend) {
        // Asks the backend for a WeChat auth code tied to the openid o-binder and exchanges it
        // through the login manager, as the WeChat callback would.
        UserAccess access = AppContext.getInstance().getAppComponent().getLogTtwzApiManager()
                .thirdLoginRequest(backend.wechatAuthCode("o-binder"), "2", "", "").blockingFirst();
        TtwzAccountPreference account = AppContext.getInstance().getAppComponent().getTtwzAccountPreference();
        account.setuId(access.getUid());
        account.setTtwzToken(access.getToken());
        account.setExpireDate(access.getExpireDate());
        // Only the uid, token and expiry are stored, because this account has no phone or password
        // yet.
        account.save();
    }

    private static Activity openAccountAndSecurity() {
        Activity main = Ui.openMePage();
        // The Me page fills in the user name after its profile request returns. Tapping before
        // then could reach a screen without the account loaded.
        AppHarness.waitUntil(() -> main.findViewById(R.id.user_name).getVisibility() == View.VISIBLE);
        Ui.tap(main, R.id.ll_account_and_security);
        return Ui.next(main);
    }
}
