/*
 * Tests buying the 5折券 on GetHalfCouponActivity with WeChat absent, so the wallet is the only way
 * to pay. One test reaches the page from RobCouponActivity, pays from the wallet and checks,
 * through the app's own API manager, that the coupon is held only after the backend stub marks the
 * order paid. The others cover a user with no way to pay, a page whose load fails once the backend
 * is stopped, and a signed-out user sent to the login dialog.
 */
package com.qualerix.halfoff.coupon;

import android.content.Intent;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;
import com.qualerix.halfoff.ui.couponpage.activity.RobCouponActivity;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginNeededDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying the 5折券 on GetHalfCouponActivity. WeChat is absent here, so its pay is not offered. */
@RunWith(RobolectricTestRunner.class)
public class HalfCouponTest {

    /**
     * Goes through the app's component, so checks use the same API client the screens use.
     */
    private static UserTTWZApiManager api() {
        return AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
    }

    private static GetHalfCouponActivity openCouponPage() {
        // Each test here opens the page with toReceiveCouponType 1.
        return Ui.start(new Intent(Ui.app(), GetHalfCouponActivity.class).putExtra("toReceiveCouponType", 1));
    }

    @Test
    public void aUserBuysTheHalfCouponWithTheWalletAndHoldsItOncePaid() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // The home page's 抢券 icon opens this page.
        RobCouponActivity rob = Ui.start(new Intent(Ui.app(), RobCouponActivity.class));
        Ui.tap(rob, "购买");
        // Robolectric records the started page without opening it, so the test starts the buy page
        // from that intent.
        GetHalfCouponActivity page = Ui.start(shadowOf(rob).getNextStartedActivity());
        assertTrue(AppHarness.screenText(page).contains("5折通用券"));

        Ui.tap(page, "立即抢券");
        // The pay dialog shows the wallet balance of ¥120.50 and, with WeChat absent, no WeChat
        // option.
        Ui.waitForDialog("余¥120.50");
        assertFalse(Ui.dialogText().contains("微信支付"));
        Ui.tapInDialog("我的钱包");
        Ui.waitForDialog("快去店铺页面抢名额吧！");
        Ui.tapInDialog("确定");
        // Confirming sends the user on to the main page.
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        String order = backend.lastPayOrderId();
        assertNotNull(order);
        // Before the stub marks the order paid the user still holds one half coupon; afterwards
        // two.
        assertEquals(1, api().getHalfCouponList().blockingFirst().size());
        backend.markPaid(order);
        assertEquals(2, api().getHalfCouponList().blockingFirst().size());
        // The balance falls from 120.50 to 110.60: 120.50 less the 9.90 paid.
        assertEquals("110.60", api().getAccountInfo().blockingFirst().getBalance());
    }

    @Test
    public void aUserWithNoWayToPayIsTold() {
        AppHarness.startBackend();
        // This account has no wallet balance and WeChat is absent, so neither way to pay is
        // offered.
        AppHarness.signIn("13800000002", "654321");
        GetHalfCouponActivity page = openCouponPage();
        Ui.tap(page, "立即抢券");
        assertEquals("没有可用的支付方式", ShadowToast.getTextOfLatestToast());
        // No pay dialog opens; dialogText gives "" when no dialog is showing.
        assertEquals("", Ui.dialogText());
    }

    @Test
    public void aCouponThatCannotBeLoadedOffersOnlyARetry() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // Stopping the stub after signing in makes the page's load fail.
        backend.stop();
        GetHalfCouponActivity page = openCouponPage();
        AppHarness.waitUntil(() -> AppHarness.screenText(page).contains("重新加载"));
        // The failed load offers 重新加载 and hides the get button, so retrying is the only way on.
        assertFalse(page.findViewById(R.id.btn_get).isShown());
    }

    @Test
    public void aSignedOutUserIsAskedToLogIn() {
        AppHarness.startBackend();
        // Nobody is signed in here, so tapping 立即抢券 starts the login dialog instead of paying.
        GetHalfCouponActivity page = openCouponPage();
        Ui.tap(page, "立即抢券");
        assertEquals(LoginNeededDialogActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
