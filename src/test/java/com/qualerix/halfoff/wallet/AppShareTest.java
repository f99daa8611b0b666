/*
 * Checks the QR share reached from the coupon page: the QR dialog shows the user's name and saves
 * the picture, and a friend joining through the scene inside the QR image URL raises the user's
 * qualification count by exactly one.
 */
package com.qualerix.halfoff.wallet;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;
import com.qualerix.halfoff.ui.share.dialog.ShareQrDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.AppHarness.waitUntil;
import static com.qualerix.halfoff.wallet.Screens.text;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class AppShareTest {

    @Test
    public void aFriendWhoScansTheSharedQrCodeEarnsTheUserA5折券() {
        BackendStub backend = AppHarness.startBackend();
        AppShareActivity share = Screens.shareFromCouponPage();
        assertEquals("分享后，好友点击链接并登录账号，\n您就可获得1张5折通用券哦！", text(share, R.id.tv_share_tip));

        Screens.tap(share, R.id.ll_qr_share);
        ShareQrDialog qr = Screens.fragment(share, ShareQrDialog.class);
        waitUntil(qr::isShowing);
        assertEquals("阿福", Screens.viewText(qr.getView().findViewById(R.id.tv_user_name)).trim());
        Screens.tap(qr.getView().findViewById(R.id.tv_save));
        // Saving writes the picture under ttwz/pic/share.png and reports it in a toast.
        assertEquals("ttwz/pic/share.png保存成功！", ShadowToast.getTextOfLatestToast());

        String qrUrl = qr.getArguments().getString("imgUrl");
        // The scene is the text between the last slash and .png in the image URL; for example
        // .../abc123.png gives abc123, which friendJoins takes as the share to join.
        String scene = qrUrl.substring(qrUrl.lastIndexOf('/') + 1, qrUrl.lastIndexOf(".png"));
        UserTTWZApiManager users = AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
        // The count is read before the join so the check holds whatever number the account starts
        // with.
        int held = users.getUserInfo().blockingFirst().getQualification();
        backend.friendJoins(scene, "13800000009");
        assertEquals(held + 1, users.getUserInfo().blockingFirst().getQualification());
    }
}
