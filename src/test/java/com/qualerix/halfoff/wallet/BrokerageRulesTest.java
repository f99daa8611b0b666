/*
 * Opens MyBrokerageActivity from the Me tab to check which tabs each account sees, how the members
 * list pages and settles at the 30-member rate, and that a withdrawal made from this page lowers
 * the balance and appears under 提现记录. The commander test uses the existing data of 13800000001.
 * The rate test first switches 13800000002 to commission sharing and has 30 friends join through
 * the API before the page opens, so the page loads them all on its first queries.
 */
package com.qualerix.halfoff.wallet;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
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
import com.qualerix.halfoff.ui.mywalletpage.activity.WithdrawDepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.qualerix.halfoff.AppHarness.waitUntil;
import static com.qualerix.halfoff.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Who sees which brokerage tabs, the settlement rates, and withdrawing from the brokerage page. */
@RunWith(RobolectricTestRunner.class)
public class BrokerageRulesTest {

    @Test
    public void aCommanderHasNoMembersTabAndWithdrawsFromTheBrokeragePage() {
        BackendStub backend = AppHarness.startBackend();
        MainActivity main = Screens.signedInMain("13800000001", "123456");
        MyBrokerageActivity brokerage = Screens.openFromMe(main, R.id.ll_regimental_commander);
        BrokerageReckoningFragment reckoning = Screens.fragment(brokerage, BrokerageReckoningFragment.class);
        RecyclerView rows = ((SwipeRefreshRecyclerView) reckoning.getView().findViewById(R.id.srrv_list)).getScrollView();
        // The first page holds 10 rows, and scrolling to the end loads the remaining 2 of this
        // account's 12 entries.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        String screen = AppHarness.screenText(brokerage);
        assertTrue(screen.contains("佣金流水") && screen.contains("提现记录"));
        // The commander gets the flow and withdrawal tabs but no unsettled-members tab.
        assertFalse(screen.contains("未结算会员"));
        Screens.scrollToEnd(rows);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);

        waitUntil(() -> text(brokerage, R.id.tv_wallet_balance).equals("120.5"));
        Screens.tap(brokerage, R.id.btn_withdraw);
        WithdrawDepositActivity withdraw = Screens.next(brokerage);
        // Withdrawing 20 from 120.5 should leave 100.5, checked once the withdraw page has
        // finished and the brokerage page is back.
        Screens.type((EditText) withdraw.findViewById(R.id.et_withdraw_input_amout), "20");
        Screens.tap(withdraw, R.id.btn_submit);
        // The withdrawal asks for the SMS code the backend sent to the account's phone.
        Screens.enterCode(backend.smsCode("13800000001"));
        waitUntil(withdraw::isFinishing);
        Screens.backTo(brokerage);
        waitUntil(() -> text(brokerage, R.id.tv_wallet_balance).equals("100.5"));

        Screens.tap(Screens.viewWithText(brokerage, "提现记录"));
        WithdrawDepositRecordFragment records = Screens.fragment(brokerage, WithdrawDepositRecordFragment.class);
        // The records tab is pulled to refresh so that it loads the new withdrawal, which is
        // listed as 提现中 with its amount 20.
        Screens.pullDown(records.getView().findViewById(R.id.srrv_list));
        waitUntil(() -> Screens.viewText(records.getView()).contains("提现中"));
        assertTrue(Screens.viewText(records.getView()).contains("20"));
    }

    @Test
    public void thirtyMembersOrMoreSettleAtTheHigherRate() {
        BackendStub backend = AppHarness.startBackend();
        AppHarness.signIn("13800000002", "654321");
        UserTTWZApiManager users = AppContext.getInstance().getAppComponent().getUserTtwzApiManager();
        users.updateUserShareType(2).blockingFirst();
        String scene = users.getShareContent("2", "", "1", "pages/share/shareGetAward/shareGetAward", "").blockingFirst().getScene();
        // Thirty friends join with phones 13900000000 to 13900000029; %02d pads each index to two
        // digits, so 5 gives 13900000005.
        for (int i = 0; i < 30; i++) {
            backend.friendJoins(scene, String.format("139000000%02d", i));
        }

        MainActivity main = Screens.signedInMain(null, null);
        MyBrokerageActivity brokerage = Screens.openFromMe(main, R.id.ll_regimental_commander);
        UnSettleAccountsMemberFragment members = Screens.fragment(brokerage, UnSettleAccountsMemberFragment.class);
        RecyclerView rows = members.getView().findViewById(R.id.rv_list);
        // Members load 20 rows at a time; scrolling to the end loads the last 10 of 30.
        waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        assertTrue(Screens.viewText(members.getView()).contains("未结算会员数：30"));
        // At 30 members the promised commission is ¥60, 2 yuan each; MyBrokerageTest shows one
        // member earning ¥1.
        assertTrue(Screens.viewText(members.getView()).contains("结算后可获佣金：¥60"));
        Screens.scrollToEnd(rows);
        waitUntil(() -> rows.getAdapter().getItemCount() == 30);

        Screens.tap(members.getView().findViewById(R.id.btn_settle_account));
        // At 30 or more the settle dialog warns that the member count resets, instead of the rate
        // rule shown below 30.
        Dialog reset = Screens.dialogWith("结算后，会员数将重置哦！");
        assertNotNull(reset);
        Screens.tap(reset.findViewById(R.id.btn_submit));
        // Confirming credits 60 to both the balance and the accumulated earnings, so both were 0
        // before settling.
        waitUntil(() -> text(brokerage, R.id.tv_wallet_balance).equals("60"));
        assertEquals("60", text(brokerage, R.id.tv_accumulated_earned_amount));
    }
}
