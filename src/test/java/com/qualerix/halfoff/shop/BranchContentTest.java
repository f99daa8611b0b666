/*
 * Checks what a branch's detail page lists once it is opened from the home list: the remaining 5折
 * places with their rules, the feed of users who won places, and the link to a simple coupon's
 * detail. It also checks the bottom dialog that lists the branch's places. Each test starts the
 * backend stub, signs in and reaches ShopDtlActivity through ShopScreens. The tall screen from
 * @Config lets more rows be laid out at once, so their text can be read.
 */
package com.qualerix.halfoff.shop;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.businessmodel.http.ttwz.entity.ShopSimpleCoupon;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopSimpleCouponDtlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.qualerix.halfoff.shop.ShopScreens.FUTIAN;
import static com.qualerix.halfoff.shop.ShopScreens.NANSHAN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: what a branch's page lists: its 5折 places and their rules, who won places, its other coupons. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class BranchContentTest {

    @Test
    public void theBranchShowsItsPlaceRulesItsLatestWinnerAndItsOtherCoupons() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        ShopScreens.standNearNanshan();
        ShopDtlActivity shop = ShopScreens.openShopFromHome(ShopScreens.launch(), NANSHAN);

        String screen = AppHarness.screenText(shop);
        // Right after opening, the rule lines follow 仅剩3个 in this order, and no winner has been
        // listed yet.
        assertTrue(screen, screen.contains("仅剩3个\n5折名额当天有效\n单笔最高优惠100元\n每桌限用一张\n酒水不参与优惠\n"));
        assertFalse(screen, screen.contains("已抢到名额"));
        // Letting 3.5 s of main-looper time pass makes the winner entry appear. The feed then
        // holds one row while the counter reports two winners.
        ShopScreens.wait(3500);
        screen = AppHarness.screenText(shop);
        assertTrue(screen, screen.contains("小半  已抢到名额"));
        assertTrue(screen, screen.contains("2人抢到5折名额"));
        assertEquals(1, ((RecyclerView) shop.findViewById(R.id.rv_obtain_dynamic)).getChildCount());

        ShopScreens.tap(shop, "详情");
        // The tap on 详情 is not followed; only the started intent is read, and its serializable
        // couponInfo extra must be coupon c101.
        Intent detail = shadowOf(shop).getNextStartedActivity();
        assertEquals(ShopSimpleCouponDtlActivity.class.getName(), detail.getComponent().getClassName());
        ShopSimpleCoupon coupon = (ShopSimpleCoupon) detail.getSerializableExtra("couponInfo");
        assertEquals("c101", coupon.getId());
    }

    @Test
    public void theBottomButtonListsTheBranchsPlacesAndASoldOutOneHasNoGrabButton() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        ShopDtlActivity shop = ShopScreens.openShopFromHome(ShopScreens.launch(), FUTIAN);

        shop.findViewById(R.id.bottom_obtain_wz_coupon).performClick();
        // settle runs before the lookup so that the dialog's fragment commit has been applied when
        // findFragmentByTag is called.
        AppHarness.settle();
        DialogFragment dialog = (DialogFragment) shop.getSupportFragmentManager().findFragmentByTag("BranchObtainWZCouponDialog");
        View window = dialog.getDialog().getWindow().getDecorView();
        AppHarness.waitUntil(() -> ShopScreens.viewWithText(window, "已抢光") != null);
        // Once 已抢光 shows, no visible view in the dialog may read exactly 抢券, because viewWithText
        // matches only the whole trimmed text of visible views.
        assertNull(ShopScreens.viewWithText(window, "抢券"));
        assertTrue(ShopScreens.viewWithText(window, "单笔最高优惠100元") != null);
    }
}
