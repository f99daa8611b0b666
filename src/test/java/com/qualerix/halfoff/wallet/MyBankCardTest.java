/*
 * Binds a first bank card for an account that has none. It goes from the wallet to the card list,
 * through the add form with its bank list dialog and location picker, and back to the list once
 * the form finishes. The SMS code is read from the backend so the submit passes, and the list then
 * shows the new bank and the last four digits of the number.
 */
package com.qualerix.halfoff.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.dialog.BankListDialog;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.mybankcard.activity.AddOrChangeBankCardActivity;
import com.qualerix.halfoff.ui.mybankcard.activity.MyBankCardActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.AppHarness.waitUntil;
import static com.qualerix.halfoff.wallet.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyBankCardTest {

    /**
     * Account with no bound card, used both to sign in and to read the SMS code sent to it.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void aUserWithoutACardBindsOne() {
        BackendStub backend = AppHarness.startBackend();
        MainActivity main = Screens.signedInMain(PHONE, "654321");
        MyWalletActivity wallet = Screens.openFromMe(main, R.id.entrance_wallet);
        Screens.tap(wallet, R.id.btn_my_bank_card);
        MyBankCardActivity cards = Screens.next(wallet);
        // The add button appears only once the card query returns none, together with the no-card
        // message and no 更换 option.
        waitUntil(() -> cards.findViewById(R.id.btn_add_binding_bank).getVisibility() == View.VISIBLE);
        assertTrue(AppHarness.screenText(cards).contains("你还没有绑定银行卡哦！"));
        assertFalse(AppHarness.screenText(cards).contains("更换"));

        Screens.tap(cards, R.id.btn_add_binding_bank);
        AddOrChangeBankCardActivity form = Screens.next(cards);
        assertEquals("添加银行卡", text(form, R.id.tv_title));
        Screens.type(form.findViewById(R.id.et_card_holder), "阿福");
        Screens.tap(form, R.id.ll_bank);
        BankListDialog banks = Screens.fragment(form, BankListDialog.class);
        RecyclerView bankRows = banks.getView().findViewById(R.id.rv_list);
        Screens.tap(Screens.rowWithText(bankRows, "招商银行"));
        assertEquals("招商银行", text(form, R.id.tv_bank_name));
        Screens.type(form.findViewById(R.id.et_bank_card_code), "6225880000000002");
        Screens.tap(form, R.id.ll_bank_location);
        Screens.confirmPicker();
        // The picker is confirmed without moving, so its default selection fills the location as
        // 北京市 北京市.
        assertEquals("北京市 北京市", text(form, R.id.tv_bank_location));
        Screens.type(form.findViewById(R.id.et_open_bank_name), "北京分行");
        Screens.tap(form, R.id.btn_get_identifying_code);
        Screens.type(form.findViewById(R.id.et_checkcode), backend.smsCode(PHONE));
        Screens.tap(form, R.id.btn_submit);

        waitUntil(form::isFinishing);
        // On success the form finishes and toasts 绑定成功.
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Screens.backTo(cards);
        waitUntil(() -> text(cards, R.id.tv_bank_name).equals("招商银行"));
        // 6225880000000002 is listed as 0002, its last four digits.
        assertEquals("0002", text(cards, R.id.tv_bank_card_code_sub));
    }
}
