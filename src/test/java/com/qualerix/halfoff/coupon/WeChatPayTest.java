/*
 * Tests paying for the 5折券 on GetHalfCouponActivity with WeChat Pay. Each test has the app create
 * a pay order on the backend stub, then uses Ui.weChatPayAnswers to deliver WeChat's answer
 * through WXPayEntryActivity. One test pays and checks that the coupon is held only once the stub
 * marks the order paid. The other chooses WeChat over the wallet, backs out, and checks that the
 * wallet was not charged.
 */
package com.qualerix.halfoff.coupon;

import android.content.Intent;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.ui.couponpage.GetHalfCouponActivity;
import com.qualerix.halfoff.wechat.WeChatStandIn;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Buying the 5折券 with WeChat Pay, WeChat being the stand-in; its answer comes back through WXPayEntryActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeChatStandIn.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class WeChatPayTest {

    /**
     * Goes through the app's component, so checks use the same API client the screens use.
     */
    private static UserTTWZApiManager api() {
        return AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
    }

    private static GetHalfCouponActivity openCouponPage() {
        return Ui.start(new Intent(Ui.app(), GetHalfCouponActivity.class).putExtra("toReceiveCouponType", 1));
    }

    @Test
    public void aUserPaysWithWeChat_theOrderStaysUnpaidUntilThePaymentServiceReportsIt() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000002", "654321");
        GetHalfCouponActivity page = openCouponPage();
        // With no wallet balance WeChat Pay is the only way, so it starts without a choice.
        Ui.tap(page, "立即抢券");
        // Waits until the order exists, then settles the app so that any toast from starting the
        // payment would already be showing.
        AppHarness.waitUntil(() -> backend.lastPayOrderId() != null);
        AppHarness.settle();
        // No toast means WeChat Pay started without a complaint.
        assertNull(ShadowToast.getTextOfLatestToast());
        String order = backend.lastPayOrderId();

        // ERR_OK reports the payment done; the success dialog shows, yet the count stays at 1
        // until the stub marks the order paid, then it is 2.
        Ui.weChatPayAnswers(BaseResp.ErrCode.ERR_OK, order);
        Ui.waitForDialog("快去店铺页面抢名额吧！");
        assertEquals(1, api().getHalfCouponList().blockingFirst().size());
        backend.markPaid(order);
        assertEquals(2, api().getHalfCouponList().blockingFirst().size());
    }

    @Test
    public void aUserChoosesWeChatOverTheWalletAndBacksOutInWeChat() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        GetHalfCouponActivity page = openCouponPage();
        Ui.tap(page, "立即抢券");
        Ui.waitForDialog("我的钱包");
        // This account has a wallet balance, so the choice dialog appears and WeChat is picked
        // from it.
        Ui.tapInDialog("微信支付");
        AppHarness.waitUntil(() -> backend.lastPayOrderId() != null);
        AppHarness.settle();

        // ERR_USER_CANCEL makes the app show 支付未成功 and leave no dialog showing.
        Ui.weChatPayAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, backend.lastPayOrderId());
        assertEquals("支付未成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.dialogText().isEmpty());
        // The wallet still holds 120.50, and the order created for WeChat remains on the stub.
        assertEquals("120.50", api().getAccountInfo().blockingFirst().getBalance());
        assertNotNull(backend.lastPayOrderId());
    }
}
