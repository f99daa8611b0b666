package com.qualerix.halfoff.wallet;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.fragment.WaitReceiveCouponPageFragment;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.wechat.WeChatStandIn;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.AppHarness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: sharing the app to a WeChat chat and to the timeline, WeChat being the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WeChatStandIn.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
public class AppShareWeChatTest {

    @Test
    public void aChatShareSendsTheMiniProgramCardAndClosesWhenWeChatReportsItSent() {
        AppShareActivity share = openShare();
        Screens.tap(share, R.id.ll_wx_friend_share);
        waitUntil(() -> WeChatStandIn.shareRequest() != null);
        SendMessageToWX.Req req = WeChatStandIn.shareRequest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("全城500+餐厅5折！土豪生活从“折”里开始！", req.message.title);
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path
                .startsWith("pages/share/shareGetAward/shareGetAward?scene="));

        WeChatStandIn.answerShare(BaseResp.ErrCode.ERR_OK);
        // The page closes 200 ms after the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(share.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    }

    @Test
    public void aTimelineShareSendsTheCardPictureAndAFailureIsTold() {
        AppShareActivity share = openShare();
        Screens.tap(share, R.id.ll_wx_friend_circle_share);
        waitUntil(() -> WeChatStandIn.shareRequest() != null);
        SendMessageToWX.Req req = WeChatStandIn.shareRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);

        WeChatStandIn.answerShare(BaseResp.ErrCode.ERR_SENT_FAILED);
        waitUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(share.isFinishing());
    }

    /** The share page as the coupon page's "分享得5折券" row opens it. */
    private static AppShareActivity openShare() {
        AppHarness.startBackend();
        MainActivity main = Screens.signedInMain("13800000002", "654321");
        Screens.tab(main, 1);
        WaitReceiveCouponPageFragment toReceive = Screens.fragment(main, WaitReceiveCouponPageFragment.class);
        RecyclerView coupons = toReceive.getView().findViewById(R.id.rec_coupon);
        waitUntil(() -> Screens.viewText(coupons).contains("分享得5折券"));
        Screens.tap(Screens.rowWithText(coupons, "分享得5折券").findViewById(R.id.btn));
        AppShareActivity share = Screens.next(main);
        // The user's reward type (which the shares send) has loaded once its tip shows.
        waitUntil(() -> share.findViewById(R.id.tv_share_tip).getVisibility() == View.VISIBLE);
        return share;
    }
}
