/*
 * Walks from the wallet to the bank card pages to check what the add or change form checks on
 * submit and the phone check before adding. The first test changes an existing card, submitting
 * three times with more fields filled each time: the first missing field is named, then a wrong
 * SMS code is refused and the old card stays. The second signs in through a WeChat third-party
 * login that has no phone and expects a prompt to bind one.
 */
package com.qualerix.halfoff.wallet;

import android.app.Dialog;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ttwz.entity.UserAccess;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.dialog.BankListDialog;
import com.qualerix.halfoff.ui.bindingphone.activity.BindingPhoneActivity;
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
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What the bank card pages check before a card is bound or changed. */
@RunWith(RobolectricTestRunner.class)
public class BankCardRulesTest {

    @Test
    public void changingTheCardNamesTheFirstMissingFieldAndRefusesAWrongCode() {
        BackendStub backend = AppHarness.startBackend();
        MainActivity main = Screens.signedInMain("13800000001", "123456");
        MyWalletActivity wallet = Screens.openFromMe(main, R.id.entrance_wallet);
        Screens.tap(wallet, R.id.btn_my_bank_card);
        MyBankCardActivity cards = Screens.next(wallet);
        // The bound card loads after the page opens; tv_bank_card_code_sub holds the number's last
        // four digits, 0001 for this account.
        waitUntil(() -> text(cards, R.id.tv_bank_name).equals("中国工商银行"));
        assertEquals("0001", text(cards, R.id.tv_bank_card_code_sub));

        Screens.tap(cards, R.id.btn_change_bank_info);
        AddOrChangeBankCardActivity form = Screens.next(cards);
        assertEquals("更换银行卡", text(form, R.id.tv_title));
        // Submitting an empty form names the card holder, so the holder check comes before the
        // others.
        Screens.tap(form, R.id.btn_submit);
        assertEquals("持卡人不能为空", ShadowToast.getTextOfLatestToast());

        Screens.type(form.findViewById(R.id.et_card_holder), "张小半");
        Screens.tap(form, R.id.ll_bank);
        Screens.tap(Screens.rowWithText(Screens.fragment(form, BankListDialog.class)
                .getView().findViewById(R.id.rv_list), "中国建设银行"));
        Screens.type(form.findViewById(R.id.et_bank_card_code), "6217000000000003");
        Screens.type(form.findViewById(R.id.et_open_bank_name), "深圳分行");
        // With holder, bank, number and branch filled, the bank location is the first field still
        // empty.
        Screens.tap(form, R.id.btn_submit);
        assertEquals("开户行所在地不能为空", ShadowToast.getTextOfLatestToast());

        Screens.tap(form, R.id.ll_bank_location);
        Screens.confirmPicker();
        Screens.tap(form, R.id.btn_get_identifying_code);
        String code = backend.smsCode("13800000001");
        // The typed code always differs from the one sent: 1111 when the backend sent 0000, 0000
        // otherwise, so the server must refuse it.
        Screens.type(form.findViewById(R.id.et_checkcode), code.equals("0000") ? "1111" : "0000");
        Screens.tap(form, R.id.btn_submit);
        waitUntil(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the list still shows 中国工商银行, so a failed change leaves the bound card
        // as it was.
        Screens.backTo(cards);
        assertEquals("中国工商银行", text(cards, R.id.tv_bank_name));
    }

    @Test
    public void aUserWithoutAPhoneIsSentToBindOneFirst() {
        BackendStub backend = AppHarness.startBackend();
        // The login goes straight through the API, and its uid, token and expiry are saved to the
        // account preference so the app starts as a user who has no phone.
        UserAccess access = AppContext.getInstance().getAppComponent().getLogTtwzApiManager()
                .thirdLoginRequest(backend.wechatAuthCode("o-card"), "1", null, null).blockingFirst();
        TtwzAccountPreference account = AppContext.getInstance().getAppComponent().getTtwzAccountPreference();
        account.setuId(access.getUid());
        account.setTtwzToken(access.getToken());
        account.setExpireDate(access.getExpireDate());
        account.save();

        // Null phone and password open the main page with the session stored above instead of
        // signing in again.
        MainActivity main = Screens.signedInMain(null, null);
        MyWalletActivity wallet = Screens.openFromMe(main, R.id.entrance_wallet);
        Screens.tap(wallet, R.id.btn_my_bank_card);
        MyBankCardActivity cards = Screens.next(wallet);
        Screens.tap(cards, R.id.btn_add_binding_bank);
        Dialog noPhone = Screens.dialogWith("使用此功能需先绑定手机号码，\n是否前往绑定？");
        assertNotNull(noPhone);
        Screens.tap(noPhone.findViewById(R.id.btn_submit));
        // Confirming the prompt starts BindingPhoneActivity from the card list.
        assertEquals(BindingPhoneActivity.class.getName(),
                shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }
}
