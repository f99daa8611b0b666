/*
 * Tests of the main page's coupon tab, index 1. They cover what its owned list shows and where the
 * list's buttons lead, a coupon used at the shop while its code is shown, and the sign-in prompt
 * for a signed-out user. Each test starts the backend stub and reaches the tab through the
 * package's Screens helper. It then waits on text in the lists rather than on fixed delays.
 */
package com.qualerix.halfoff.mycoupons;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;
import com.qualerix.halfoff.ui.couponpage.fragment.OwnedCouponPageFragment;
import com.qualerix.halfoff.ui.couponpage.fragment.WaitReceiveCouponPageFragment;
import com.qualerix.halfoff.ui.shop.activity.ShopListActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CouponPageTest {

    @Test
    public void theCouponTabListsWhatTheUserHoldsAndOffersTheHalfCouponToBuy() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.mainTab("13800000001", "123456", 1);

        RecyclerView owned = Screens.ownedList(main);
        // Screens.row waits until such a row appears, so this line is the wait for the list to
        // load; everything below reads the list only after it.
        Screens.row(owned, "满50元可用");
        String held = Screens.text(owned);
        assertTrue(Screens.text(Screens.row(owned, "查看店铺")).contains("5折券"));
        assertTrue(held.contains("半价小馆(南山店)"));
        assertTrue(held.contains("午市"));
        // "无门槛" is the text of a coupon found in the expired tab of InvalidCouponTest, so its
        // absence here shows that the owned list leaves such coupons out.
        assertFalse("used and expired coupons are not held", held.contains("无门槛"));
        Screens.tap(Screens.row(owned, "查看店铺"), R.id.btn_check_shop);
        // The shop list gets an empty tag extra, not a missing one; a missing extra would make
        // getStringExtra return null and fail this check.
        assertEquals("", Screens.next(main, ShopListActivity.class).getIntent().getStringExtra("tag"));

        // The to-receive page is found by type among the tab's child fragments without tapping its
        // tab; Screens.page fails unless that fragment is already attached.
        RecyclerView toReceive = Screens.list(Screens.page(main, WaitReceiveCouponPageFragment.class).getView(), R.id.rec_coupon);
        View offer = Screens.row(toReceive, "5折通用券");
        assertTrue(Screens.text(offer).contains("¥9.9"));
        Screens.tap(offer, R.id.btn);
        GetHalfCouponActivity buy = Screens.next(main, GetHalfCouponActivity.class);
        // The default of 0 makes a missing extra fail the comparison with 1.
        assertEquals(1, buy.getIntent().getIntExtra("toReceiveCouponType", 0));
    }

    @Test
    public void aCouponShownFromTheListIsUsedAtTheShopAndLeavesTheList() {
        BackendStub backend = AppHarness.startBackend();
        FragmentActivity main = Screens.mainTab("13800000001", "123456", 1);
        RecyclerView owned = Screens.ownedList(main);

        Screens.tap(Screens.row(owned, "满50元可用"), R.id.rl_qr);
        String code = backend.lastCouponCode();
        // The dialog shows the code as two groups of four characters joined by a hyphen; for
        // example, ABCD1234 appears as ABCD-1234. This needs a code of at least eight characters,
        // or substring throws.
        Screens.dialogWith(code.substring(0, 4) + "-" + code.substring(4, 8));
        backend.markUsed(code, 80, 0);

        // The bill for a use of 80 with nothing excluded shows ¥80, the discount -¥10 and the paid
        // ¥70, since 80 − 10 = 70.
        String bill = Screens.dialogFragmentText(main, "VerifyCouponSuccessDialog");
        assertTrue(bill, bill.contains("¥80") && bill.contains("-¥10") && bill.contains("¥70"));
        // The used coupon's row leaves the list without any further tap, so the test polls until
        // its text is gone.
        AppHarness.waitUntil(() -> !Screens.text(owned).contains("满50元可用"));
    }

    @Test
    public void aSignedOutUserIsAskedToSignInOnTheOwnedPage() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.mainTabSignedOut(1);
        View ownedPage = Screens.page(main, OwnedCouponPageFragment.class).getView();

        AppHarness.waitUntil(() -> Screens.text(ownedPage).contains("您还没有登录哦!"));
        Screens.tapText(ownedPage, "立即登录");
        Screens.next(main, LoginActivity.class);
    }
}
