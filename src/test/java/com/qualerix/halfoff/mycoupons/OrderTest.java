/*
 * Tests of the main page's order tab, index 2, whose filter pages ("" all, "1" to use, "2" done)
 * are child fragments of the tab. An order's code is shown from the order detail, from the list
 * and from the coupon tab. After backend.markUsed, the tests wait for the success dialog and then
 * check that the order has left the to-use state. Lists are reached through tab, which finds the
 * OrderListFragment by its extra type, and list, which unwraps its SwipeRefreshRecyclerView.
 */
package com.qualerix.halfoff.mycoupons;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.orderpage.activity.OrderCouponDtlActivity;
import com.qualerix.halfoff.ui.orderpage.fragment.OrderListFragment;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** The order tab's page for this filter: "" all, "1" to use, "2" done. */
    private static OrderListFragment tab(FragmentActivity main, String type) {
        // The order pages are nested one level below the main page's fragments, so each top-level
        // fragment's child manager is searched, and the first match by getExtraType wins.
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof OrderListFragment && type.equals(((OrderListFragment) f).getExtraType())) {
                    return (OrderListFragment) f;
                }
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static RecyclerView list(OrderListFragment tab) {
        return ((SwipeRefreshRecyclerView) tab.getView().findViewById(R.id.rv_list)).getScrollView();
    }

    @Test
    public void aWonPlacesOrderShowsItsCodeUntilTheShopUsesIt() {
        BackendStub backend = AppHarness.startBackend();
        FragmentActivity main = Screens.mainTab("13800000001", "123456", 2);
        RecyclerView all = list(tab(main, ""));
        // Waiting for this row makes sure the all list has loaded before the filters are switched.
        Screens.row(all, "总价¥60，优惠¥30");
        Screens.tapText(main.getWindow().getDecorView(), "已完成");
        RecyclerView done = list(tab(main, "2"));
        Screens.row(done, "茶语时光(海岸城店)");
        // The done filter leaves out the open "午市" order that the all list shows.
        assertFalse(Screens.text(done).contains("午市"));

        Screens.tapText(main.getWindow().getDecorView(), "待消费");
        View place = Screens.row(list(tab(main, "1")), "午市");
        // The row itself is clicked, not a view inside it. settle then lets the click start the
        // detail activity before Screens.next reads the started intent.
        place.performClick();
        AppHarness.settle();
        OrderCouponDtlActivity order = Screens.next(main, OrderCouponDtlActivity.class);
        View screen = order.getWindow().getDecorView();
        // The code is only known once the backend has issued it, so the wait first checks that
        // lastCouponCode is not null. It then checks that the screen shows the code's first four
        // characters followed by a hyphen.
        AppHarness.waitUntil(() -> backend.lastCouponCode() != null
                && Screens.text(screen).contains(backend.lastCouponCode().substring(0, 4) + "-"));
        String shown = Screens.text(screen);
        assertTrue(shown, shown.contains("待消费") && shown.contains("广东省 深圳市 南山区 科技园南路1号")
                && shown.contains("4.酒水不参与优惠。"));

        // The shop records a bill of 100 with 20 excluded. The dialog then shows ¥100, the ¥20
        // excluded, the discount -¥40 and the paid ¥60, since 100 − 40 = 60.
        backend.markUsed(backend.lastCouponCode(), 100, 20);
        String bill = Screens.dialogFragmentText(order, "VerifyCouponSuccessDialog");
        assertTrue(bill, bill.contains("¥100") && bill.contains("其中¥20不可参与优惠") && bill.contains("-¥40") && bill.contains("¥60"));
    }

    @Test
    public void theCodeShownFromTheListIsUsedAndTheOrderMovesToDone() {
        BackendStub backend = AppHarness.startBackend();
        FragmentActivity main = Screens.mainTab("13800000001", "123456", 2);
        OrderListFragment all = tab(main, "");
        Screens.tap(Screens.row(list(all), "午市"), R.id.iv_qr_code);
        Screens.dialogWith("优惠码");
        // This uses the one-argument form of markUsed; the success dialog below shows the discount
        // -¥50.
        backend.markUsed(backend.lastCouponCode());

        assertTrue(Screens.dialogFragmentText(main, "VerifyCouponSuccessDialog").contains("-¥50"));
        // Waiting for another order's row "5折消费券" makes sure the all list has reloaded before the
        // test checks that "午市" is gone.
        Screens.row(list(all), "5折消费券");
        assertFalse(Screens.text(list(all)).contains("午市"));
    }

    @Test
    public void aPlaceUsedFromTheCouponTabIsDoneWhenTheUserComesBackToTheOrders() {
        BackendStub backend = AppHarness.startBackend();
        FragmentActivity main = Screens.mainTab("13800000001", "123456", 2);
        Screens.row(list(tab(main, "")), "午市");

        // This time the code is shown from the coupon tab, so the order list only sees the use
        // after the user returns to tab 2.
        Screens.openTab(main, 1);
        RecyclerView owned = Screens.ownedList(main);
        Screens.tap(Screens.row(owned, "午市"), R.id.ll_qr);
        Screens.dialogWith("优惠码");
        backend.markUsed(backend.lastCouponCode());
        // Called only for its wait: the success dialog must appear before the tabs are switched.
        Screens.dialogFragmentText(main, "VerifyCouponSuccessDialog");

        Screens.openTab(main, 2);
        RecyclerView all = list(tab(main, ""));
        Screens.row(all, "5折消费券");
        assertFalse(Screens.text(all).contains("午市"));
    }

    @Test
    public void aDoneOrderShowsItsBillAndOffersTheShopAgain() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.mainTab("13800000001", "123456", 2);
        View done = Screens.row(list(tab(main, "")), "茶语时光(海岸城店)");
        done.performClick();
        AppHarness.settle();
        OrderCouponDtlActivity order = Screens.next(main, OrderCouponDtlActivity.class);
        View screen = order.getWindow().getDecorView();
        AppHarness.waitUntil(() -> Screens.text(screen).contains("已完成"));
        String shown = Screens.text(screen);
        // Totals of the done order: 60 in all, 0 excluded, a discount of 30 and 30 paid, since 60
        // − 30 = 30.
        assertTrue(shown, shown.contains("总价¥60，不参与优惠¥0") && shown.contains("优惠金额¥30，实付¥30") && shown.contains("第二杯半价"));

        Screens.tapText(screen, "再次领券");
        Intent shop = shadowOf(order).getNextStartedActivity();
        assertEquals(ShopDtlActivity.class.getName(), shop.getComponent().getClassName());
        // Receiving again leads to the shop of the order's branch, b21.
        assertEquals("b21", shop.getStringExtra("branchId"));
    }

    @Test
    public void aSignedOutUserIsAskedToSignInOnTheOrderPage() {
        AppHarness.startBackend();
        FragmentActivity main = Screens.mainTabSignedOut(2);
        // The all page exists even when the user is signed out, and it carries the sign-in prompt.
        View page = tab(main, "").getView();
        AppHarness.waitUntil(() -> Screens.text(page).contains("您还没有登录哦!"));
    }
}
