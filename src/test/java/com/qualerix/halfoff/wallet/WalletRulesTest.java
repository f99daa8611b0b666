/*
 * Drives the wallet screens through Screens against a fresh backend stub to check what the app
 * refuses before any money moves. The account with a zero balance and no card first meets the card
 * dialog, then, once a card is bound behind the wallet's back, the low-balance dialog. The account
 * with 120.5 meets the amount limit and a wrong SMS code.
 */
package com.qualerix.halfoff.wallet;

import android.app.Dialog;
import android.widget.EditText;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.di.component.AppComponent;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.mybankcard.activity.MyBankCardActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.WithdrawDepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.AppHarness.waitUntil;
import static com.qualerix.halfoff.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The checks before and on the withdrawal page. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    @Test
    public void withdrawingNeedsABoundCardThenABalanceOfAtLeastTheLimit() {
        BackendStub backend = AppHarness.startBackend();
        MainActivity main = Screens.signedInMain("13800000002", "654321");
        MyWalletActivity wallet = Screens.openFromMe(main, R.id.entrance_wallet);
        // Waiting for "0" makes sure the wallet has loaded this account before the button is
        // tapped; that zero balance is also what makes the last check hit the limit.
        waitUntil(() -> text(wallet, R.id.tv_wallet_balance).equals("0"));

        Screens.tap(wallet, R.id.btn_withdraw);
        Dialog noCard = Screens.dialogWith("如需提现，请先绑定银行卡。");
        assertNotNull(noCard);
        Screens.tap(noCard.findViewById(R.id.btn_submit));
        // The dialog's confirm leads to the card page; next pauses and stops the wallet beneath it
        // so that backTo can restart it later.
        MyBankCardActivity cards = Screens.next(wallet);

        // The card is bound on that page (as MyBankCardTest does it) before the user comes back.
        AppComponent app = AppContext.getInstance().getAppComponent();
        // The card is bound through the app's API managers directly; blockingFirst lets the SMS
        // request finish before the stub is asked for the code it sent.
        app.getCommonTTWZApiManager().sendSMSRequest("13800000002", 2).blockingFirst();
        app.getUserTtwzApiManager().setBankAccount(backend.smsCode("13800000002"), "招商银行", "阿福",
                "6225880000000002", "北京市", "北京市", "北京分行").blockingFirst();
        cards.finish();
        // Finishing the card page before restarting the wallet is what lets the wallet's next
        // check of the card see the bound one.
        Screens.backTo(wallet);

        Screens.tap(wallet, R.id.btn_withdraw);
        assertNotNull(Screens.dialogWith("余额不足¥10.00，暂不能提现"));
    }

    @Test
    public void anAmountAboveTheBalanceOrAWrongCodeIsRefused() {
        BackendStub backend = AppHarness.startBackend();
        MainActivity main = Screens.signedInMain("13800000001", "123456");
        MyWalletActivity wallet = Screens.openFromMe(main, R.id.entrance_wallet);
        waitUntil(() -> text(wallet, R.id.tv_wallet_balance).equals("120.5"));
        Screens.tap(wallet, R.id.btn_withdraw);
        Screens.enterCode(backend.smsCode("13800000001"));
        WithdrawDepositActivity withdraw = Screens.next(wallet);
        EditText amount = withdraw.findViewById(R.id.et_withdraw_input_amout);

        Screens.type(amount, "120.51");
        Screens.tap(withdraw, R.id.btn_submit);
        assertEquals("提现金额不能大于120.50元", ShadowToast.getTextOfLatestToast());

        Screens.tap(withdraw, R.id.action_withdraw_all);
        assertEquals("120.50", amount.getText().toString());
        Screens.tap(withdraw, R.id.btn_submit);
        String code = backend.smsCode("13800000001");
        // Whatever code the stub sent, this picks the other of two codes, so the code entered is
        // always wrong.
        Screens.enterCode(code.equals("0000") ? "1111" : "0000");
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(withdraw.isFinishing());
        assertTrue(backend.withdrawals("u1").isEmpty());
    }
}
