/*
 * Tests buying a 5折 coupon and then robbing a place with it, under Robolectric with a tall screen
 * and WeChatStandIn in place of WeChat. The first test starts on the shop page. It spends the
 * user's seeded half coupon, opens the buy page from the 抢券 dialog and pays from the wallet. It
 * then marks the order paid on the backend stub and feeds the result back to the shop page, which
 * offers the place. The other tests open BuyAndRobCouponActivity directly through
 * openBuyAndRobPage: one pays with WeChat, one is refused for a price the server does not sell.
 */
package com.qualerix.halfoff.coupon;

import android.app.Activity;
import android.content.Intent;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.ui.couponpage.BuyAndRobCouponActivity;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.wechat.WeChatStandIn;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall window lets the shop page lay out its rows so the texts the tests tap are on screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp", shadows = WeChatStandIn.class,
        instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class BuyAndRobTest {

    @Test
    public void aUserWithoutAHalfCouponBuysOneFromTheShopPageAndRobsThePlace() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // The seeded 5折券 is spent on tomorrow's place at the other shop.
        AppContext.getInstance().getAppComponent().getDrawCouponApiManager()
                .drawWZCoupon("w102", 1, "b11", LocalDate.now().plusDays(1).toString()).blockingFirst();
        // settleDraws lets the stub finish the queued draw, so the half coupon is already spent
        // when the shop page loads and its 抢券 dialog offers to buy one.
        backend.settleDraws();
        // Grants location and puts the device in the district of the seeded Shenzhen shops.
        Ui.locateInShenzhen();
        ShopDtlActivity shop = Ui.start(new Intent(Ui.app(), ShopDtlActivity.class).putExtra("branchId", "b21"));
        // Six places are left before the rob; a successful rob brings the count to five.
        AppHarness.waitUntil(() -> AppHarness.screenText(shop).contains("仅剩6个"));

        Ui.tap(shop, "抢券");
        Ui.waitForDialog("9.9元购买");
        Ui.tapInDialog("9.9元购买");
        // Robolectric only records activities started for a result, so the test takes the intent
        // and starts the buy page itself.
        Intent buy = shadowOf(shop).getNextStartedActivityForResult().intent;
        GetHalfCouponActivity page = Ui.start(buy);
        Ui.tap(page, "立即抢券");
        // Choosing the wallet pays at once, after which the buy page closes with RESULT_OK.
        Ui.tapInDialog("我的钱包");
        AppHarness.waitUntil(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // The order counts as paid only once the stub marks it, so this comes before the shop page
        // sees the result.
        backend.markPaid(backend.lastPayOrderId());
        // Hands the buy page's result back to the shop page as the system would; the shop page
        // then offers the place the coupon was bought for.
        shadowOf(shop).receiveResult(buy, Activity.RESULT_OK, null);
        Ui.waitForDialog("已买到券，要抢这个名额吗？");
        Ui.waitForDialog("茶语时光(海岸城店)");
        // Each rob dialog in these tests is answered by agreeing to the rules, then confirming.
        Ui.tapInDialog("同意规则");
        Ui.tapInDialog("确定");
        Ui.waitForDialog("抢位成功");
        AppHarness.waitUntil(() -> AppHarness.screenText(shop).contains("仅剩5个"));
    }

    /**
     * Starts the buy page with the extras a caller passes: coupon w102, branch b11, tomorrow's
     * date and a time slot; only the price differs between tests.
     */
    private static BuyAndRobCouponActivity openBuyAndRobPage(String price) {
        return Ui.start(new Intent(Ui.app(), BuyAndRobCouponActivity.class).putExtra("couponid", "w102")
                .putExtra("branchid", "b11").putExtra("validdate", LocalDate.now().plusDays(1).toString())
                .putExtra("couponMoney", price).putExtra("shopName", "半价小馆(南山店)")
                .putExtra("validDateTime", "17:00-21:00").putExtra("ruleDtl", "5折名额当天有效"));
    }

    /**
     * No screen opens this page; the test starts it as a caller would. The user pays with WeChat
     * (the stand-in), the payment service reports the order paid, and the page then draws the place.
     */
    @Test
    public void theBuyAndRobPagePaysWithWeChatThenDrawsThePlace() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        BuyAndRobCouponActivity page = openBuyAndRobPage("9.9");
        // The page shows the price passed in and the slot from validDateTime.
        assertTrue(AppHarness.screenText(page).contains("¥9.9购券"));
        assertTrue(AppHarness.screenText(page).contains("17:00-21:00"));
        Ui.tap(page, "购买");
        Ui.tapInDialog("微信支付");
        // Waits until the app has created a pay order on the stub, then lets the rest of its work
        // finish before reading the order id.
        AppHarness.waitUntil(() -> backend.lastPayOrderId() != null);
        AppHarness.settle();
        String order = backend.lastPayOrderId();

        // The stub marks the order paid before WeChat's answer is delivered through
        // WXPayEntryActivity.
        backend.markPaid(order);
        Ui.weChatPayAnswers(BaseResp.ErrCode.ERR_OK, order);
        // After payment the page shows 分享送券; once the stub settles its draws, the user's half
        // coupon list has exactly one entry.
        Ui.waitForDialog("分享送券");
        backend.settleDraws();
        assertEquals(1, AppContext.getInstance().getAppComponent().getUserTtwzApiManager().getHalfCouponList()
                .blockingFirst().size());
    }

    @Test
    public void aPriceTheServerDoesNotSellIsRefused() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // With a price of "5", tapping 购买 shows 支付金额不正确 and no pay order is created on the stub.
        Ui.tap(openBuyAndRobPage("5"), "购买");
        assertEquals("支付金额不正确", ShadowToast.getTextOfLatestToast());
        assertNull(backend.lastPayOrderId());
    }
}
