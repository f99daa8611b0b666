package com.qualerix.halfoff.shop;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.qualerix.android.libcommon.dialog.QRCodeDialog;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity1;
import com.qualerix.halfoff.ui.shop.activity.ShopShareActivity;
import com.qualerix.halfoff.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 6: sharing a shop to WeChat. The WeChat app is absent: the app's request is read from the
 * intent the SDK starts for it, and WeChat's answer is sent to WXEntryActivity as WeChat would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class ShopShareTest {

    @Test
    public void aShopIsSharedToAWeChatChatWithTheRewardShown() {
        ShopShareActivity share = openShareOfNanshan();
        TextSwitcher rewards = share.findViewById(R.id.tv_share_reward_dynamic);
        assertEquals("张**  获得了  5元佣金", ((TextView) rewards.getCurrentView()).getText().toString());

        ShopScreens.tap(share, "微信好友");
        SendMessageToWX.Req req = requestToWeChat(share);
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("半价小馆(南山店)提醒您：您获得一张5折通用券哦！", req.message.title);
        // Without a WeChat app that reports mini program support, the SDK sends the mini
        // program's page for older clients instead.
        assertEquals("http://www.shop.example", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

        weChatAnswers(share, req.transaction, BaseResp.ErrCode.ERR_OK);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(!share.isFinishing());
    }

    @Test
    public void aFailedShareIsToldButAnAnswerToAnotherShareIsNot() {
        ShopShareActivity share = openShareOfNanshan();
        ShopScreens.tap(share, "微信好友");
        SendMessageToWX.Req req = requestToWeChat(share);

        weChatAnswers(share, "webpage0", BaseResp.ErrCode.ERR_SENT_FAILED);
        assertNull(ShadowToast.getTextOfLatestToast());
        weChatAnswers(share, req.transaction, BaseResp.ErrCode.ERR_SENT_FAILED);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTimelineGetsAPictureOfTheShopFromItsDialog() {
        ShopShareActivity share = openShareOfNanshan();
        ShopScreens.tap(share, "朋友圈");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(ShopScreens.textOf(dialog.getWindow().getDecorView()).contains("半价小馆(南山店)"));

        dialog.findViewById(R.id.btn_share_action).performClick();
        assertTrue(!dialog.isShowing());
        SendMessageToWX.Req req = requestToWeChat(share);
        assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
    }

    @Test
    public void theQrCodeOfTheShareIsShownToScan() {
        ShopShareActivity share = openShareOfNanshan();
        ShopScreens.tap(share, "二维码");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof QRCodeDialog);
        assertTrue(dialog.isShowing());
        assertTrue(ShopScreens.textOf(dialog.getWindow().getDecorView()).contains("请向让对方扫描您的邀请码"));
    }

    /**
     * Signs in, opens the older shop page (which the app no longer opens; it is the page that
     * leads to this share screen) and taps its share icon.
     */
    private static ShopShareActivity openShareOfNanshan() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        // The older page loads the shop only once the phone has a location.
        ShopScreens.standNearNanshan();
        Activity main = ShopScreens.launch();
        ShopDtlActivity1 shop = Robolectric.buildActivity(ShopDtlActivity1.class,
                new Intent(main, ShopDtlActivity1.class).putExtra("branchId", "b11")).setup().get();
        AppHarness.waitUntil(() -> ShopScreens.viewWithText(shop.getWindow().getDecorView(), "商家信息") != null);
        shop.findViewById(R.id.iv_share).performClick();
        ShopShareActivity share = ShopScreens.follow(shop, ShopShareActivity.class);
        ShopScreens.wait(500);
        return share;
    }

    /** The request the WeChat SDK handed to the WeChat app. */
    private static SendMessageToWX.Req requestToWeChat(Activity from) {
        AppHarness.waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent toWeChat = shadowOf(from).getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.fromBundle(toWeChat.getExtras());
        assertNotNull(req.transaction);
        return req;
    }

    /** WeChat returns to the app with the result of the share, as it does through WXEntryActivity. */
    private static void weChatAnswers(Activity app, String transaction, int errCode) {
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.transaction = transaction;
        resp.errCode = errCode;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent(app, WXEntryActivity.class).putExtras(extras)).setup();
        AppHarness.settle();
    }
}
