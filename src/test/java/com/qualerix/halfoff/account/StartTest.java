/*
 * Robolectric tests for where the start path leads: the main page for a valid sign-in, and the
 * login page once the stored sign-in has expired. They also cover what follows when permissions
 * are refused on the welcome screen, and leaving that screen early. The permission tests open the
 * package's launch intent directly, drop the recorded permission request and answer it by calling
 * onRequestPermissionsResult. They then tap a button on the dialog that follows. Each test then
 * checks which activity, if any, was started next.
 */
package com.qualerix.halfoff.account;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Looper;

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

import java.time.Duration;

import static org.junit.Assert.assertArrayEquals;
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

        // All four permissions are granted, so the start path runs without asking for them.
        Activity first = AppRun.launch(Ui.PERMISSIONS);

        assertEquals(MainActivity.class, first.getClass());
    }

    @Test
    public void anExpiredSignInGoesToTheLoginPage() {
        AppHarness.startBackend();
        AppHarness.signIn("13800000001", "123456");
        TtwzAccountPreference account = AppContext.getInstance().getAppComponent().getTtwzAccountPreference();
        // An expiry in the past, saved so that the start screen reads it from storage, makes the
        // stored sign-in invalid.
        account.setExpireDate("2000-01-01 00:00:00");
        account.save();

        Activity first = AppRun.launch(Ui.PERMISSIONS);

        assertEquals(LoginActivity.class, first.getClass());
    }

    @Test
    public void refusingThePermissionsAndCancellingClosesTheApp() {
        AppHarness.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent opens WelcomeActivity, as asserted next.
        Activity welcome = Ui.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(WelcomeActivity.class, welcome.getClass());
        shadowOf(welcome).getNextStartedActivity(); // the permission request, answered below as refused

        // The results follow Ui.PERMISSIONS order, and all four come back refused.
        welcome.onRequestPermissionsResult(127, Ui.PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Cancelling the dialog finishes the welcome screen and starts nothing.
        Ui.tapDialogButton("取消");

        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void retryingAfterRefusingStorageAndPhoneAsksForThemAgain() {
        AppHarness.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        Activity welcome = Ui.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        shadowOf(welcome).getNextStartedActivity(); // the permission request, answered below

        // Location is granted and the other two refused; Android now owes a rationale for those.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true);
        // Paired with Ui.PERMISSIONS in order: fine and coarse location granted, storage and phone
        // state refused.
        welcome.onRequestPermissionsResult(127, Ui.PERMISSIONS, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Ui.tapDialogButton("申请");

        // Only the two refused permissions are asked for again, in this order.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                shadowOf(welcome).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void leavingTheStartScreenBeforeItsDelayOpensNothing() {
        AppHarness.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // With every permission already granted, the welcome screen asks for none.
        shadowOf(app).grantPermissions(Ui.PERMISSIONS);
        Activity welcome = Ui.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        welcome.onBackPressed();
        // Idling two seconds of looper time runs any delayed start, and after back none is
        // recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(welcome.isFinishing());
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }
}
