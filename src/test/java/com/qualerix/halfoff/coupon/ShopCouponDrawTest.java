/*
 * Tests drawing coupons and robbing places on ShopDtlActivity for branch b11, with WeChatStandIn
 * for sharing. @Before starts the backend stub, places the device in Shenzhen and opens the shop
 * signed in. openShopAs can later sign in another account and reopen the page, replacing the shop
 * field. The tests draw the last 8折 coupon, cancel a queued draw, are refused a coupon already
 * held, rob places with a held half coupon and with one earned by sharing, and are refused a place
 * already held.
 */
package com.qualerix.halfoff.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.entity.UserCouponInfo;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopSimpleCouponDtlActivity;
import com.qualerix.halfoff.wechat.WeChatStandIn;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawing a shop's coupons; the tall screen lets the shop page lay out its coupon rows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h3000dp", shadows = WeChatStandIn.class,
        instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class ShopCouponDrawTest {

    private BackendStub backend;
    private ShopDtlActivity shop;

    @Before
    public void openTheShopSignedIn() {
        backend = AppHarness.startBackend();
        Ui.locateInShenzhen();
        openShopAs("13800000001", "123456");
    }

    private void openShopAs(String phone, String pwd) {
        AppHarness.signIn(phone, pwd);
        shop = Ui.start(new Intent(Ui.app(), ShopDtlActivity.class).putExtra("branchId", "b11"));
        // 剩余1张 shows once the coupon rows have loaded, so no tap comes before that.
        AppHarness.waitUntil(() -> AppHarness.screenText(shop).contains("剩余1张"));
    }

    /**
     * Walks the user's coupon list from the API and answers whether any entry has the given id; an
     * empty list gives false.
     */
    private static boolean holds(String couponId) {
        for (UserCouponInfo c : AppContext.getInstance().getAppComponent().getUserTtwzApiManager()
                .getUserCouponList().blockingFirst()) {
            if (couponId.equals(c.getId())) {
                return true;
            }
        }
        return false;
    }

    /** Opens the detail page of the shop's 8折 coupon, of which one is left. */
    private ShopSimpleCouponDtlActivity openLastDiscountCoupon() {
        // Index 1 picks the second 详情 on the shop page, the 8折 coupon's.
        Ui.tap(shop, "详情", 1);
        ShopSimpleCouponDtlActivity page = Ui.start(shadowOf(shop).getNextStartedActivity());
        assertTrue(AppHarness.screenText(page).contains("仅剩1张"));
        return page;
    }

    @Test
    public void aUserDrawsAShopCouponFromItsDetailPage() {
        ShopSimpleCouponDtlActivity page = openLastDiscountCoupon();
        Ui.tap(page, "立即领取");
        // A draw first shows the queue dialog, then its result.
        Ui.waitForDialog("正在努力抢券……");
        Ui.waitForDialog("操作成功");
        assertTrue(holds("c102"));
        Ui.tapInDialog("确定");
        assertTrue(page.isFinishing());
    }

    @Test
    public void cancellingAQueuedDrawLeavesTheCouponUndrawn() {
        ShopSimpleCouponDtlActivity page = openLastDiscountCoupon();
        Ui.tap(page, "立即领取");
        Ui.waitForDialog("正在努力抢券……");
        // Cancelling while queued closes the dialog; even after the stub settles its draws and the
        // app finishes its work, c102 is not held and no result dialog appears.
        Ui.tapInDialog("取消");
        assertEquals("", Ui.dialogText());
        backend.settleDraws();
        AppHarness.settle();
        assertFalse(holds("c102"));
        assertEquals("", Ui.dialogText());
    }

    @Test
    public void theShopPageDrawsToo_aCouponAlreadyHeldIsRefused() {
        // The default user already holds this coupon: the draw still queues, then the toast 每人限领一张
        // comes and no dialog is left showing.
        Ui.tap(shop, "免费领取");
        Ui.waitForDialog("正在努力抢券……");
        AppHarness.waitUntil(() -> "每人限领一张".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Ui.dialogText());
    }

    /** 阿福 holds one 5折券 and no place here; sharing for a 5折券 earns the second. */
    @Test
    public void aUserRobsAPlaceWithTheirHalfCoupon_thenSharesForAnotherAndRobsAPlaceWithIt() {
        // Signs in as the other account and reopens the shop; the shop field now points at the new
        // page.
        openShopAs("13800000002", "654321");
        // Index 1 is the second 抢券, the 晚市 place, as the dialog confirms.
        Ui.tap(shop, "抢券", 1);
        Ui.waitForDialog("客官，您抢的名额是：");
        Ui.waitForDialog("晚市");
        Ui.tapInDialog("同意规则");
        Ui.tapInDialog("确定");
        Ui.waitForDialog("正在努力抢名额……");
        Ui.waitForDialog("抢位成功");
        Ui.tapInDialog("确定");
        AppHarness.waitUntil(() -> AppHarness.screenText(shop).contains("仅剩2个"));

        // With the half coupon spent, the first 抢券 offers to buy one or to share for one.
        Ui.tap(shop, "抢券", 0);
        Ui.waitForDialog("9.9元购买");
        Ui.tapInDialog("分享得券");
        Intent share = shadowOf(shop).getNextStartedActivityForResult().intent;
        assertEquals(AppShareActivity.class.getName(), share.getComponent().getClassName());
        // The share page is started for a result with businessType 1.
        assertEquals(1, share.getIntExtra("businessType", 0));

        AppShareActivity page = Ui.start(share);
        assertTrue(AppHarness.screenText(page).contains("分享到微信群即可得到一张五折券哦！"));
        Ui.tap(page, "微信好友");
        AppHarness.waitUntil(() -> WeChatStandIn.shareRequest() != null);
        WeChatStandIn.answerShare(BaseResp.ErrCode.ERR_OK);
        // The page closes 200 ms after the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Idling 300 ms covers the 200 ms delay, so the page has finished with RESULT_OK.
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Hands the share page's result back to the shop page, which then offers the place with
        // the coupon just earned.
        shadowOf(shop).receiveResult(share, Activity.RESULT_OK, null);
        Ui.waitForDialog("已获得券，要抢这个名额吗？");
        Ui.tapInDialog("同意规则");
        Ui.tapInDialog("确定");
        Ui.waitForDialog("抢位成功");
        Ui.tapInDialog("确定");
        // The 午市 row now shows two places left.
        AppHarness.waitUntil(() -> AppHarness.screenText(shop).contains("午市\n仅剩2个"));
    }

    @Test
    public void aPlaceTheUserAlreadyHoldsIsRefusedAfterTheQueueAndKeepsTheirHalfCoupon() {
        // The default user already holds the first place: the rob is refused after the queue, no
        // dialog remains, and the user still holds one half coupon.
        Ui.tap(shop, "抢券", 0);
        Ui.tapInDialog("同意规则");
        Ui.tapInDialog("确定");
        AppHarness.waitUntil(() -> "您已抢到该名额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Ui.dialogText());
        assertEquals(1, AppContext.getInstance().getAppComponent().getUserTtwzApiManager().getHalfCouponList()
                .blockingFirst().size());
    }
}
