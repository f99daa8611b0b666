package com.qualerix.halfoff.account;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.halfoff.AppContext;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.splashscreen.activity.WelcomeActivity;
import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start screen's routing; a first run (no account) going to the login page is AppStartTest. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void aSignedInUserGoesStraightToTheMainPage() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");

        Activity first = AppRun.launch(Ui.PERMISSIONS);

        assertEquals(MainActivity.class, first.getClass());
    }

    @Test
    public void anExpiredSignInGoesToTheLoginPage() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        TtwzAccountPreference account = AppContext.getInstance().getAppComponent().getTtwzAccountPreference();
        account.setExpireDate("2000-01-01 00:00:00");
        account.save();

        Activity first = AppRun.launch(Ui.PERMISSIONS);

        assertEquals(LoginActivity.class, first.getClass());
    }

    @Test
    public void refusingThePermissionsAndCancellingClosesTheApp() {
        AppHarness.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Ui.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(WelcomeActivity.class, welcome.getClass());
        shadowOf(welcome).getNextStartedActivity(); // the permission request, answered below as refused

        welcome.onRequestPermissionsResult(127, Ui.PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Ui.tapDialogButton("取消");

        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
