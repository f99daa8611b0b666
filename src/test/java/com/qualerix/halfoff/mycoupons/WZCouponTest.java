/*
 * Drives the signed-in app through Robolectric from the main tab's owned-coupon list into the two
 * coupon detail screens, and checks what each screen shows and does. Each test starts a fresh
 * backend stub, opens the main tab through Screens, taps the left part of a row and takes the
 * activity that tap started. The first test then has the stub mark the shown code as used and
 * reads the bill dialog. The other two read the not-bound coupon's refund state, which the
 * assertions expect to differ between the two accounts used.
 */
package com.qualerix.halfoff.mycoupons;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.WZCouponBoundDtlActivity;
import com.qualerix.halfoff.ui.couponpage.WZCouponNotBoundDtlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WZCouponTest {

    @Test
    public void aWonPlaceShowsItsRulesAndCodeAndIsUsedAtHalfPrice() {
        BackendStub backend = AppHarness.startBackend();
        FragmentActivity main = Screens.mainTab("13800000001", "123456", 1);
        RecyclerView owned = Screens.ownedList(main);
        // Tapping the ll_left part of the row whose text holds 午市 is expected to start the
        // bound-coupon detail screen, which Screens.next takes as that class.
        Screens.tap(Screens.row(owned, "午市"), R.id.ll_left);
        WZCouponBoundDtlActivity place = Screens.next(main, WZCouponBoundDtlActivity.class);
        View screen = place.getWindow().getDecorView();
        assertTrue(Screens.text(screen).contains("半价小馆(南山店)"));
        Screens.tap(screen, R.id.ll_see_more);
        // Passing the whole screen text as the assertion message shows what was on screen if the
        // rule lines, checked after tapping ll_see_more, do not match.
        assertTrue(Screens.text(screen), Screens.text(screen).contains("1.5折名额当天有效。\n2.单笔最高优惠100元。\n3.每桌限用一张。\n4.酒水不参与优惠。"));

        // The QR area must open a dialog holding 优惠码 before the stub marks its last issued code
        // used with a bill of 300.
        Screens.tap(screen, R.id.qr);
        Screens.dialogWith("优惠码");
        backend.markUsed(backend.lastCouponCode(), 300, 0);
        // half of 300 is more than the shop's limit of 100
        String bill = Screens.dialogFragmentText(place, "VerifyCouponSuccessDialog");
        // Worked bill: 300 halved is 150, capped at the 100 per-bill limit, so the dialog must
        // show ¥300, -¥100 and ¥200 to pay.
        assertTrue(bill, bill.contains("¥300") && bill.contains("-¥100") && bill.contains("¥200"));
        // Once the code is used, the QR view is expected to be GONE.
        assertEquals(View.GONE, place.findViewById(R.id.qr).getVisibility());
    }

    @Test
    public void aHalfCouponBoughtMinutesAgoIsRefunded() throws Exception {
        AppHarness.startBackend();
        FragmentActivity main = Screens.mainTab("13800000002", "654321", 1);
        RecyclerView owned = Screens.ownedList(main);
        Screens.tap(Screens.row(owned, "查看店铺"), R.id.ll_left);
        WZCouponNotBoundDtlActivity coupon = Screens.next(main, WZCouponNotBoundDtlActivity.class);
        View screen = coupon.getWindow().getDecorView();
        // The paid amount arrives after the screen opens, so waitUntil polls the screen text
        // rather than reading it once.
        AppHarness.waitUntil(() -> Screens.text(screen).contains("已付款¥9.9"));

        Screens.tap(screen, R.id.btn_refund);
        // The refund button first shows a confirmation dialog fragment tagged SimpleAlertDialog;
        // the refund is sent from its submit button.
        View confirm = Screens.dialogFragmentView(coupon, "SimpleAlertDialog");
        assertTrue(Screens.text(confirm).contains("请确认是否退款？"));
        Screens.tap(confirm, R.id.btn_submit);
        Dialog done = Screens.dialogWith("退款成功");
        Screens.tap(done.getWindow().getDecorView(), R.id.action_confirm);
        // Confirming the success dialog finishes the screen. A blocking read of the API manager's
        // half-coupon list must then be empty, so the refund removed this account's coupon.
        assertTrue(coupon.isFinishing());
        assertTrue(AppContext.getInstance().getAppComponent().getUserTtwzApiManager().getHalfCouponList().blockingFirst().isEmpty());
    }

    @Test
    public void aHalfCouponPastTheRefundWindowOffersNoRefund() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.mainTab("13800000001", "123456", 1);
        RecyclerView owned = Screens.ownedList(main);
        Screens.tap(Screens.row(owned, "查看店铺"), R.id.ll_left);
        WZCouponNotBoundDtlActivity coupon = Screens.next(main, WZCouponNotBoundDtlActivity.class);
        View screen = coupon.getWindow().getDecorView();
        AppHarness.waitUntil(() -> Screens.text(screen).contains("购买后30分钟内未使用可申请退款"));
        // Past the window, the paid line is absent and the refund button exists but is disabled.
        assertFalse(Screens.text(screen).contains("已付款"));
        assertFalse(coupon.findViewById(R.id.btn_refund).isEnabled());
    }
}
