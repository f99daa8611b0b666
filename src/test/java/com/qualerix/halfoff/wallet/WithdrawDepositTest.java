/*
 * Walks one full withdrawal for the seeded account 13800000001, which has a balance of 120.5 and a
 * bound card. An SMS code opens the withdrawal page, the amount is typed, and a second code
 * confirms it. The stub must then record exactly one withdrawal of 50.00, and the wallet's balance
 * must drop to 70.5.
 */
package com.qualerix.halfoff.wallet;

import android.widget.Button;
import android.widget.EditText;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.WithdrawDepositActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static com.qualerix.halfoff.AppHarness.waitUntil;
import static com.qualerix.halfoff.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WithdrawDepositTest {

    private static final String PHONE = "13800000001";

    @Test
    public void aUserWithdrawsPartOfTheBalanceToTheBoundCard() {
        BackendStub backend = AppHarness.startBackend();
        MainActivity main = Screens.signedInMain(PHONE, "123456");
        MyWalletActivity wallet = Screens.openFromMe(main, R.id.entrance_wallet);
        waitUntil(() -> text(wallet, R.id.tv_wallet_balance).equals("120.5"));

        Screens.tap(wallet, R.id.btn_withdraw);
        Screens.enterCode(backend.smsCode(PHONE));
        WithdrawDepositActivity withdraw = Screens.next(wallet);
        assertEquals("中国工商银行（0001）", text(withdraw, R.id.tv_bank_card_info));
        assertEquals("可提现¥120.50", text(withdraw, R.id.tv_available_withdraw_amount));

        EditText amount = withdraw.findViewById(R.id.et_withdraw_input_amout);
        Button submit = withdraw.findViewById(R.id.btn_submit);
        Screens.type(amount, "9.99");
        // The submit button stays disabled for 9.99 and enables once 50 is typed, so the page
        // checks the amount while it is typed.
        assertFalse(submit.isEnabled());
        Screens.type(amount, "50");
        assertTrue(submit.isEnabled());
        Screens.tap(submit);
        Screens.enterCode(backend.smsCode(PHONE));

        // The stub's record is read only after the page has finished itself.
        waitUntil(withdraw::isFinishing);
        List<Map<String, String>> withdrawals = backend.withdrawals("u1");
        assertEquals(1, withdrawals.size());
        assertEquals("50.00", withdrawals.get(0).get("amount"));
        Screens.backTo(wallet);
        // After the restart the wallet shows the new balance: 120.5 − 50 = 70.5.
        waitUntil(() -> text(wallet, R.id.tv_wallet_balance).equals("70.5"));
    }
}
