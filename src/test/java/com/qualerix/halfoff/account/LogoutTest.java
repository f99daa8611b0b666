/*
 * Robolectric tests for signing out from the me page and for a signed-out user who taps the wallet
 * entry and is asked to sign in. Each test starts the backend stub through AppHarness and drives
 * screens with the Ui helpers. The logout test reads the stored account through AppContext's
 * account preference and checks the broadcasts the application has sent. The other two tests
 * follow the intents each screen starts.
 */
package com.qualerix.halfoff.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginNeededDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void loggingOutFromTheMePageForgetsTheAccount() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        Activity main = Ui.openMePage();
        // The user's name shows only after the me page has loaded the signed-in user's info, so
        // the logout tap acts on a page that is signed in.
        AppHarness.waitUntil(() -> main.findViewById(R.id.user_name).getVisibility() == View.VISIBLE);

        Ui.tap(main, R.id.ser_logout);
        Ui.tapDialogButton("退出登录");

        // Returns false here because logging out made the stored sign-in invalid.
        assertFalse(AppContext.getInstance().getAppComponent().getTtwzAccountPreference().checkLonInfoValidate());
        assertEquals(View.VISIBLE, main.findViewById(R.id.log_user).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.user_name).getVisibility());
        assertTrue(broadcast(LoginActivity.ACTION_LOGOUT));
    }

    @Test
    public void aSignedOutUserIsAskedToSignInForTheWallet() {
        AppHarness.startBackend();
        // With no signIn call, the me page opens signed out, so the wallet entry leads to the
        // sign-in prompt.
        Activity main = Ui.openMePage();

        Ui.tap(main, R.id.entrance_wallet);
        Activity ask = Ui.next(main);
        assertEquals(LoginNeededDialogActivity.class, ask.getClass());
        Ui.tap(ask, R.id.action_login);

        // Only the started intent is checked, so the login screen itself is never built.
        assertEquals(LoginActivity.class.getName(), Ui.nextIntent(ask).getComponent().getClassName());
        assertTrue(ask.isFinishing());
    }

    @Test
    public void decliningToSignInOpensNothing() {
        AppHarness.startBackend();
        Activity main = Ui.openMePage();
        Ui.tap(main, R.id.entrance_wallet);
        Activity ask = Ui.next(main);

        Ui.tap(ask, R.id.action_cancel);

        assertTrue(ask.isFinishing());
        // Settling runs pending main-thread work, so a start posted for later would be recorded
        // before the assertion finds none.
        AppHarness.settle();
        assertNull(shadowOf(ask).getNextStartedActivity());
    }

    /**
     * Scans every broadcast the application has sent during the test and returns true on the first
     * one with the action, or false if none matches.
     */
    private static boolean broadcast(String action) {
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                return true;
            }
        }
        return false;
    }
}
