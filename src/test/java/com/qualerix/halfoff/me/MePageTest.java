/*
 * Checks the me tab of the main screen for a signed-in user, for a guest, across logout, and after
 * the server rejects the stored session. Every entry is tapped and the activity it asked for is
 * read with Screens.nextStarted. That call only reads the request and does not start anything, so
 * the main screen stays on top for the next tap. Account state is read through the app component's
 * account preference, the same object the app itself uses.
 */
package com.qualerix.halfoff.me;

import android.app.Activity;

import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.aboutus.activity.AboutUsActivity;
import com.qualerix.halfoff.ui.agent.activity.AgentApplyActivity;
import com.qualerix.halfoff.ui.changepwd.ChangePwdActivity;
import com.qualerix.halfoff.ui.helpandfeedback.activity.HelpAndFeedbackActivity;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.mepage.activity.ShopSubscribeNotifyActivity;
import com.qualerix.halfoff.ui.merchantsettle.activity.MerchantSettleActivity;
import com.qualerix.halfoff.ui.mybrokerage.activity.MyBrokerageActivity;
import com.qualerix.halfoff.ui.mywalletpage.activity.MyWalletActivity;
import com.qualerix.halfoff.ui.newcomergift.activity.NewcomerGiftActivity;
import com.qualerix.halfoff.ui.newspage.activity.MsgCenterActivity;
import com.qualerix.halfoff.ui.regimentalcommanderapply.activity.RegimentalCommanderApplyActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginNeededDialogActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.me.Screens.nextStarted;
import static com.qualerix.halfoff.me.Screens.shown;
import static com.qualerix.halfoff.me.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MePageTest {

    @Test
    public void theMePageShowsTheUserAndLeadsToEveryPage() {
        AppHarness.startBackend();
        Activity main = Screens.launchSignedIn("13800000001", "123456");
        Screens.openMeTab(main);

        assertTrue(AppHarness.screenText(main).contains("小半"));
        // The expected text is the entrance's label and the stub's balance, each followed by a
        // newline, as viewText joins them.
        assertEquals("钱包余额\n120.50\n", AppHarness.viewText(main.findViewById(R.id.entrance_wallet)));
        assertEquals("收藏\n1\n", AppHarness.viewText(main.findViewById(R.id.entrance_collection)));
        assertTrue("unread messages are marked", shown(main, R.id.iv_unread_tag_static));
        assertTrue("the newcomer gift is still to be drawn", shown(main, R.id.rl_banner_container));

        Banner banner = main.findViewById(R.id.banner);
        // Taps the first view inside the banner's first child, the first page the banner shows;
        // this should ask for the newcomer gift page.
        tap(((android.view.ViewGroup) banner.getChildAt(0)).getChildAt(0));
        assertEquals(NewcomerGiftActivity.class.getName(), nextStarted(main));

        // Each pair is an entrance view id and the activity class its tap must ask for; the help
        // and the customer-service entries both lead to the same page.
        Object[][] entries = {
                {R.id.entrance_wallet, MyWalletActivity.class},
                {R.id.entrance_collection, ShopSubscribeNotifyActivity.class},
                {R.id.msg_container, MsgCenterActivity.class},
                {R.id.ser_merchant_settle, MerchantSettleActivity.class},
                {R.id.ser_agent_apply, AgentApplyActivity.class},
                {R.id.ser_help, HelpAndFeedbackActivity.class},
                {R.id.ser_customer_servicing, HelpAndFeedbackActivity.class},
                {R.id.ser_about_us, AboutUsActivity.class},
                {R.id.ll_account_and_security, ChangePwdActivity.class},
                // u1 is a regimental commander already: the entry leads to the brokerage.
                {R.id.ll_regimental_commander, MyBrokerageActivity.class},
        };
        // Robolectric's getNextStartedActivity removes the intent it returns, so each assertion
        // sees only the intent from its own tap.
        for (Object[] entry : entries) {
            tap(main.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), nextStarted(main));
        }
    }

    @Test
    public void aGuestIsAskedToSignInWhereAnAccountIsNeeded() {
        AppHarness.startBackend();
        // Without signIn, launch lands on the login screen; the skip button opens the main screen
        // as a guest.
        Activity login = Screens.launch();
        assertEquals(LoginActivity.class, login.getClass());
        tap(login.findViewById(R.id.btn_log_skip));
        MainActivity main = Screens.follow(login, MainActivity.class);
        Screens.openMeTab(main);

        // As a guest, the sign-in prompt replaces the user name, the gift banner is hidden, and
        // the balance reads "0.00".
        assertTrue(shown(main, R.id.log_user));
        assertFalse(shown(main, R.id.user_name));
        assertFalse(shown(main, R.id.rl_banner_container));
        assertEquals("0.00", text(main, R.id.tv_wallet_balance));

        // The messages, regimental commander and merchant settle entries need an account, so each
        // opens the login-needed dialog activity, while the portrait opens the login screen
        // directly.
        tap(main.findViewById(R.id.msg_container));
        assertEquals(LoginNeededDialogActivity.class.getName(), nextStarted(main));
        tap(main.findViewById(R.id.ll_regimental_commander));
        assertEquals(LoginNeededDialogActivity.class.getName(), nextStarted(main));
        tap(main.findViewById(R.id.ser_merchant_settle));
        assertEquals(LoginNeededDialogActivity.class.getName(), nextStarted(main));
        tap(main.findViewById(R.id.user_protrait));
        assertEquals(LoginActivity.class.getName(), nextStarted(main));
        // About us opens without an account.
        tap(main.findViewById(R.id.ser_about_us));
        assertEquals(AboutUsActivity.class.getName(), nextStarted(main));
        // Logging out is only offered while signed in.
        tap(main.findViewById(R.id.ser_logout));
        // shownDialog returns null when no SimpleAlertDialog fragment is showing, so this proves
        // the logout tap put up no dialog.
        assertEquals(null, Screens.shownDialog(main));
    }

    @Test
    public void loggingOutClearsTheAccountAndTheUserView() {
        AppHarness.startBackend();
        // The second account gets the application page rather than the brokerage page from the
        // same entry.
        Activity main = Screens.launchSignedIn("13800000002", "654321");
        Screens.openMeTab(main);
        assertTrue(AppHarness.screenText(main).contains("阿福"));
        // u2 is not a regimental commander yet: the entry leads to the application.
        tap(main.findViewById(R.id.ll_regimental_commander));
        assertEquals(RegimentalCommanderApplyActivity.class.getName(), nextStarted(main));

        tap(main.findViewById(R.id.ser_logout));
        // confirmDialog taps btn_submit inside the dialog that is showing, which confirms the
        // logout.
        Screens.confirmDialog((MainActivity) main);

        // After logout the stored account is no longer valid, and the view falls back to the guest
        // state with a collect count of "0".
        assertFalse(account().checkLonInfoValidate());
        assertTrue(shown(main, R.id.log_user));
        assertFalse(AppHarness.screenText(main).contains("阿福"));
        assertEquals("0", text(main, R.id.tv_collect_count));
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSignsTheUserOut() {
        AppHarness.startBackend();
        // Signs in, then overwrites the saved token before launch, so the me page's first request
        // carries a session the stub does not accept.
        AppHarness.signIn("13800000001", "123456");
        TtwzAccountPreference account = account();
        account.setTtwzToken("ended-session");
        account.save();
        Activity main = Screens.launch();
        Screens.openMeTab(main);

        // The rejection shows a toast, invalidates the stored account and brings back the sign-in
        // prompt.
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(account().checkLonInfoValidate());
        assertTrue(shown(main, R.id.log_user));
    }

    /**
     * The app component's account preference is the live state the screens read.
     */
    private static TtwzAccountPreference account() {
        return AppContext.getInstance().getAppComponent().getTtwzAccountPreference();
    }

    /**
     * Reads a TextView's current text for an exact comparison.
     */
    private static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
