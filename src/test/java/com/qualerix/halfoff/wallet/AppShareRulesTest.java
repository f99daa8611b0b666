/*
 * Drives AppShareActivity against the backend from AppHarness to check which share reward the page
 * offers and which tip it shows. Each test starts the backend, signs in one of two accounts and
 * opens the page through sharePage with extras. Account 13800000002 gets the reward choice between
 * commission and a 5折券, and switching to the coupon asks first to settle unsettled commission.
 * Account 13800000001 gets no choice even with both extras. A shop-coupon business type changes
 * the labels and ends in a WeChat-missing toast.
 */
package com.qualerix.halfoff.wallet;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.entity.UserInfo;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.AppHarness.waitUntil;
import static com.qualerix.halfoff.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The share page's reward rules. The reward choice shows only when a caller opens the page with
 * showBackground and rewardSelectable; these tests open it so, as such a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShareRulesTest {

    @Test
    public void switchingTheRewardTo5折券SettlesTheUnsettledCommissionFirst() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000002", "654321");
        UserTTWZApiManager users = AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
        users.updateUserShareType(2).blockingFirst();
        backend.friendJoins(users.getShareContent("2", "", "1", "", "").blockingFirst().getScene(), "13800000009");

        AppShareActivity share = Screens.start(sharePage().putExtra("showBackground", true).putExtra("rewardSelectable", true));
        RadioButton commission = share.findViewById(R.id.rb_commission);
        // The radio is polled because the share type reaches the screen only after the user info
        // loads; commission checked means type 2 arrived.
        waitUntil(commission::isChecked);
        assertEquals("独乐乐，不如同乐乐\n邀请好友一起省！", text(share, R.id.tv_share_tip));

        Screens.tap(share, R.id.rb_coupon);
        Dialog settleFirst = Screens.dialogWith("切换到分享得5折券，\n将自动结算未结算的佣金");
        assertNotNull(settleFirst);
        // Cancel is checked both on screen and on the server: the radio stays on commission and
        // the share type is still 2.
        Screens.tap(settleFirst.findViewById(R.id.btn_cancel));
        assertTrue(commission.isChecked());
        assertEquals(2, users.getUserInfo().blockingFirst().getSharetype());

        Screens.tap(share, R.id.rb_coupon);
        // Confirm sets the share type to 1 (coupon). The type is polled rather than read once
        // because the update completes after the tap returns, and the tip then switches to the
        // coupon wording.
        Screens.tap(Screens.dialogWith("切换到分享得5折券，\n将自动结算未结算的佣金").findViewById(R.id.btn_submit));
        waitUntil(() -> users.getUserInfo().blockingFirst().getSharetype() == 1);
        UserInfo user = users.getUserInfo().blockingFirst();
        assertEquals("1.00", user.getBalance());
        assertEquals("分享后，好友点击链接并登录账号，\n您就可获得1张5折通用券哦！", text(share, R.id.tv_share_tip));
    }

    @Test
    public void aCommanderSharesForCommissionWithoutAChoice() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        AppShareActivity share = Screens.start(sharePage().putExtra("showBackground", true).putExtra("rewardSelectable", true));
        // Even with showBackground and rewardSelectable set, this account's reward group ends up
        // GONE; waiting covers the delay until the user info arrives, and the tip speaks of
        // commission from downline spending.
        waitUntil(() -> share.findViewById(R.id.reward_select).getVisibility() == View.GONE);
        assertEquals("分享后，下线到店消费，\n您就可获得佣金哦！", text(share, R.id.tv_share_tip));
    }

    @Test
    public void theShopsCouponShareShowsWhoGotA5折券AndNeedsWeChat() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000002", "654321");
        // BUSINESS_TYPE_SHARE_FOR_WZ_COUPON without the choice extras relabels the chat button to
        // 微信群 and shows a feed of who received a coupon.
        AppShareActivity share = Screens.start(sharePage().putExtra("businessType", AppShareActivity.BUSINESS_TYPE_SHARE_FOR_WZ_COUPON));
        assertEquals("微信群", text(share, R.id.tv_wx_friend_share_label));
        assertEquals("分享到微信群即可得到一张五折券哦！", text(share, R.id.tv_share_tip));
        waitUntil(() -> AppHarness.screenText(share).contains("小半  获得了1张  5折通用券"));

        Screens.tap(share, R.id.ll_wx_friend_share);
        // With no WeChat app present, the chat share stops at a toast saying WeChat is not
        // installed.
        assertEquals("您尚未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The intent is built on the Robolectric application context; each caller adds the extras that
     * pick the page's mode.
     */
    private static Intent sharePage() {
        return new Intent(RuntimeEnvironment.getApplication(), AppShareActivity.class);
    }
}
