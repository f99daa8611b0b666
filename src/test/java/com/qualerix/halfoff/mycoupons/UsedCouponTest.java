/*
 * Tests of the list of used coupons. One account has a used coupon whose row leads back to its
 * shop, and another has none and sees the empty message. open signs in through the main page's
 * first tab and then builds UsedCouponListActivity directly, as its comment explains.
 */
package com.qualerix.halfoff.mycoupons;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.coupon.activity.UsedCouponListActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UsedCouponTest {

    /**
     * The record of used coupons. Only MePageFragment3 (the me page's other layout, not one of the
     * main page's tabs) links to it, so it is started here as that link starts it.
     */
    private static UsedCouponListActivity open(String phone, String pwd) {
        // The main page is launched only for its sign-in; the activity it returns is not used.
        Screens.mainTab(phone, pwd, 0);
        // buildActivity without an intent starts the activity with a default one, so the list
        // needs no extras.
        UsedCouponListActivity used = Robolectric.buildActivity(UsedCouponListActivity.class).setup().get();
        AppHarness.settle();
        return used;
    }

    @Test
    public void aUsedCouponIsListedWithItsBillAndLeadsBackToTheShop() {
        AppHarness.startBackend();
        UsedCouponListActivity used = open("13800000001", "123456");
        RecyclerView list = ((SwipeRefreshRecyclerView) used.findViewById(R.id.swipeRefresh)).getScrollView();
        View row = Screens.row(list, "茶语时光");
        String shown = Screens.text(row);
        // The row must show the coupon name, the amount 60 and the label of the use time. The time
        // itself is not checked, so the test does not depend on the clock.
        assertTrue(shown, shown.contains("5折优惠券") && shown.contains("60") && shown.contains("使用时间："));

        row.performClick();
        // settle lets the click start the shop activity before the started intent is read.
        AppHarness.settle();
        Intent shop = shadowOf(used).getNextStartedActivity();
        assertEquals(ShopDtlActivity.class.getName(), shop.getComponent().getClassName());
        assertEquals("b21", shop.getStringExtra("branchId"));
    }

    @Test
    public void aUserWhoUsedNothingIsToldSo() {
        AppHarness.startBackend();
        UsedCouponListActivity used = open("13800000002", "654321");
        // With no row to wait for, the test polls the whole window's text for the empty message.
        AppHarness.waitUntil(() -> Screens.text(used.getWindow().getDecorView()).contains("您还没有使用过优惠券哦"));
    }
}
