/*
 * Opens the wallet of 13800000001 and checks its balance, earned and consumed totals and the
 * paging of its transactions: 10 rows at first, 12 after scrolling to the end, and 10 again after
 * a pull to refresh.
 */
package com.qualerix.halfoff.wallet;

import android.support.v7.widget.RecyclerView;

import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshRecyclerView;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.qualerix.halfoff.AppHarness.waitUntil;
import static com.qualerix.halfoff.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyWalletTest {

    @Test
    public void theWalletShowsTheAccountAndPagesThroughTheTransactions() {
        AppHarness.startBackend();
        MainActivity main = Screens.signedInMain("13800000001", "123456");
        MyWalletActivity wallet = Screens.openFromMe(main, R.id.entrance_wallet);

        waitUntil(() -> text(wallet, R.id.tv_wallet_balance).equals("120.5"));
        assertEquals("150.5", text(wallet, R.id.tv_accumulated_earned_amount));
        assertEquals("9.9", text(wallet, R.id.tv_accumulated_consumed_amount));

        SwipeRefreshRecyclerView refresh = wallet.findViewById(R.id.rv_transaction);
        RecyclerView list = refresh.getScrollView();
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        Screens.scrollToEnd(list);
        // Reaching the end loads the second page, the last 2 of this account's 12 rows.
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        assertTrue(AppHarness.screenText(wallet).contains("收入"));
        // Scrolling again before the lookup keeps the last rows on screen for rowWithText to find
        // the 30.0 settlement.
        Screens.scrollToEnd(list);
        assertTrue(Screens.viewText(Screens.rowWithText(list, "佣金结算")).contains("30.0"));
        Screens.pullDown(refresh);
        // A pull refresh reloads from the first page, so the count falls back to 10; the wait also
        // requires isRefreshing to be false, so the refresh has ended.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && !refresh.isRefreshing());
    }
}
