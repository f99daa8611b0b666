package com.qualerix.halfoff.coupon;

import android.content.Intent;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;
import com.qualerix.halfoff.ui.couponpage.activity.RobCouponActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HalfCouponTest {

    private static UserTTWZApiManager api() {
        return AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
    }

    @Test
    public void aUserBuysTheHalfCouponWithTheWalletAndHoldsItOncePaid() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        RobCouponActivity rob = Ui.start(new Intent(Ui.app(), RobCouponActivity.class));
        Ui.tap(rob, "购买");
        GetHalfCouponActivity page = Ui.start(shadowOf(rob).getNextStartedActivity());
        assertTrue(AppHarness.screenText(page).contains("5折通用券"));

        Ui.tap(page, "立即抢券");
        assertTrue(Ui.dialogText(), Ui.dialogText().contains("余¥120.50"));
        Ui.tapInDialog("我的钱包");
        AppHarness.waitUntil(() -> Ui.dialogText().contains("快去店铺页面抢名额吧！"));

        String order = backend.lastPayOrderId();
        assertNotNull(order);
        assertEquals(1, api().getHalfCouponList().blockingFirst().size());
        backend.markPaid(order);
        assertEquals(2, api().getHalfCouponList().blockingFirst().size());
        assertEquals("110.60", api().getAccountInfo().blockingFirst().getBalance());
    }
}
