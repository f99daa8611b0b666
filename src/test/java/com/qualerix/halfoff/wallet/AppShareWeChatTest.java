/*
 * Shares the app from the coupon-page share screen to a WeChat chat and to the timeline.
 * WXAPIFactory is instrumented and shadowed by WeChatStandIn, which captures the
 * SendMessageToWX.Req the app sends and lets the test feed an answer back. Each test taps a share
 * button, waits for the captured request, checks its scene and media, then answers with an error
 * code and checks how the page reacts.
 */
package com.qualerix.halfoff.wallet;

import android.app.Activity;
import android.os.Looper;

import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.wechat.WeChatStandIn;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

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
        AppHarness.startBackend();
        AppShareActivity share = Screens.shareFromCouponPage();
        Screens.tap(share, R.id.ll_wx_friend_share);
        // The request shows up only after the tap's work completes, so it is polled rather than
        // read at once.
        waitUntil(() -> WeChatStandIn.shareRequest() != null);
        SendMessageToWX.Req req = WeChatStandIn.shareRequest();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("全城500+餐厅5折！土豪生活从“折”里开始！", req.message.title);
        // A chat share carries a mini program card whose path passes the share scene as its query.
        assertTrue(((WXMiniProgramObject) req.message.mediaObject).path
                .startsWith("pages/share/shareGetAward/shareGetAward?scene="));

        WeChatStandIn.answerShare(BaseResp.ErrCode.ERR_OK);
        // The page closes 200 ms after the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(share.isFinishing());
        // On success the page sets RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(share).getResultCode());
    }

    @Test
    public void aTimelineShareSendsTheCardPictureAndAFailureIsTold() {
        AppHarness.startBackend();
        AppShareActivity share = Screens.shareFromCouponPage();
        Screens.tap(share, R.id.ll_wx_friend_circle_share);
        waitUntil(() -> WeChatStandIn.shareRequest() != null);
        SendMessageToWX.Req req = WeChatStandIn.shareRequest();
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        // The timeline gets a picture, not a mini program card.
        assertTrue(req.message.mediaObject instanceof WXImageObject);

        WeChatStandIn.answerShare(BaseResp.ErrCode.ERR_SENT_FAILED);
        // A failed send is shown as a toast, and unlike the success path the page stays open.
        waitUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(share.isFinishing());
    }
}
