package com.qualerix.halfoff.account;

import android.app.Activity;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.wechat.WeChatStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * instrumentedPackages makes Robolectric instrument the WeChat SDK's factory class, since shadows
 * only apply to instrumented classes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeChatStandIn.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class WeChatLoginTest {

    @Test
    public void signingInWithWeChatEndsSignedInOnTheMainPage() {
        BackendStub backend = AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);
        // Every test taps in this order: first switch the login screen to WeChat, then ask WeChat
        // to authorise.
        Ui.tap(login, R.id.wx_login_switch);
        Ui.tap(login, R.id.btn_wxlogin_auth);
        // The request handed to WeChat must ask for the user-info scope.
        assertEquals("snsapi_userinfo", WeChatStandIn.authRequest().scope);

        Activity entry = WeChatStandIn.approveLogin(backend.wechatAuthCode("o-new-friend"));

        // The entry activity closes itself once it has passed the answer on; the login screen, not
        // it, starts the main page.
        assertTrue(entry.isFinishing());
        assertEquals(MainActivity.class.getName(), Ui.nextIntent(login).getComponent().getClassName());
        TtwzAccountPreference account = account();
        assertTrue(account.checkLonInfoValidate());
        // The stored id must not be "u1", and no phone number is stored, since the account came
        // from WeChat alone.
        assertNotEquals("u1", account.getuId());
        assertEquals("", account.getPhone());
    }

    @Test
    public void backingOutOfWeChatLeavesTheUserSignedOut() {
        AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);
        Ui.tap(login, R.id.wx_login_switch);
        Ui.tap(login, R.id.btn_wxlogin_auth);

        WeChatStandIn.cancelLogin();

        Ui.waitForToast("取消登录");
        // Cancelling starts no page and stores no login.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(account().checkLonInfoValidate());
    }

    @Test
    public void anAuthCodeTheBackendRefusesIsShown() {
        AppHarness.startBackend();
        Activity login = AppRun.launch(Ui.PERMISSIONS);
        Ui.tap(login, R.id.wx_login_switch);
        Ui.tap(login, R.id.btn_wxlogin_auth);

        // "expired-code" was never issued by the backend, so the backend refuses it.
        WeChatStandIn.approveLogin("expired-code");

        // The refusal reaches the user only as this toast, and the account stays signed out.
        Ui.waitForToast("微信授权失败，请重试");
        assertFalse(account().checkLonInfoValidate());
    }

    /**
     * Reads the account preference through the app's component, the store whose login state each
     * test checks.
     */
    private static TtwzAccountPreference account() {
        return AppContext.getInstance().getAppComponent().getTtwzAccountPreference();
    }
}
