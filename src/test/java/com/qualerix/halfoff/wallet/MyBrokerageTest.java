/*
 * Follows one commission from sharing to settlement. The user switches to commission sharing and a
 * friend joins through the share scene, all through the API before the main page opens. The
 * brokerage page then lists that single member and settles it. Afterwards the 佣金流水 tab shows the
 * credit and the 提现记录 tab shows it is empty.
 */
package com.qualerix.halfoff.wallet;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.manager.UserTTWZApiManager;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.mybrokerage.activity.MyBrokerageActivity;
import com.qualerix.halfoff.ui.mybrokerage.fragment.BrokerageReckoningFragment;
import com.qualerix.halfoff.ui.mybrokerage.fragment.UnSettleAccountsMemberFragment;
import com.qualerix.halfoff.ui.mybrokerage.fragment.WithdrawDepositRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.qualerix.halfoff.AppHarness.waitUntil;
import static com.qualerix.halfoff.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyBrokerageTest {

    @Test
    public void aUserSharingForCommissionSettlesTheMemberWhoJoined() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000002", "654321");
        // What the share screen sends when the user picks the commission reward and shares a QR code.
        UserTTWZApiManager users = AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
        users.updateUserShareType(2).blockingFirst();
        // getShareContent returns the scene that identifies this share; friendJoins registers a
        // new phone under it, which makes one unsettled member.
        String scene = users.getShareContent("2", "", "1", "pages/share/shareGetAward/shareGetAward", "").blockingFirst().getScene();
        backend.friendJoins(scene, "13800000009");

        MainActivity main = Screens.signedInMain(null, null);
        MyBrokerageActivity brokerage = Screens.openFromMe(main, R.id.ll_regimental_commander);
        UnSettleAccountsMemberFragment members = Screens.fragment(brokerage, UnSettleAccountsMemberFragment.class);
        waitUntil(() -> Screens.viewText(members.getView()).contains("未结算会员数：1"));
        // One member, below the 30 threshold, is worth ¥1.
        assertTrue(Screens.viewText(members.getView()).contains("结算后可获佣金：¥1"));
        RecyclerView memberRows = members.getView().findViewById(R.id.rv_list);
        assertEquals(1, memberRows.getAdapter().getItemCount());

        Screens.tap(members.getView().findViewById(R.id.btn_settle_account));
        // Below 30 members, tapping settle shows the rate rule of 2 yuan per member at 30 or more.
        Dialog rule = Screens.dialogWith("会员数满30或以上，\n可获得2元佣金/人哦！");
        assertNotNull(rule);
        Screens.tap(rule.findViewById(R.id.btn_cancel));

        // Even though the dialog was cancelled, the member is settled: the balance and accumulated
        // earnings both reach 1.
        waitUntil(() -> text(brokerage, R.id.tv_wallet_balance).equals("1"));
        assertEquals("1", text(brokerage, R.id.tv_accumulated_earned_amount));
        waitUntil(() -> Screens.viewText(members.getView()).contains("还没有会员哦"));
        // With no members left the list shows its empty text and the settle button is disabled.
        assertFalse(members.getView().findViewById(R.id.btn_settle_account).isEnabled());

        Screens.tap(Screens.viewWithText(brokerage, "佣金流水"));
        BrokerageReckoningFragment reckoning = Screens.fragment(brokerage, BrokerageReckoningFragment.class);
        waitUntil(() -> Screens.viewText(reckoning.getView()).contains("佣金结算"));
        // The settlement is listed in the flow as 佣金结算 with +1.
        assertTrue(Screens.viewText(reckoning.getView()).contains("+1"));
        Screens.tap(Screens.viewWithText(brokerage, "提现记录"));
        WithdrawDepositRecordFragment withdrawals = Screens.fragment(brokerage, WithdrawDepositRecordFragment.class);
        waitUntil(() -> Screens.viewText(withdrawals.getView()).contains("还没有提现记录哦！"));
    }
}
