/*
 * Launches the app the way the home screen does for a first-time user, against a fresh
 * BackendStub, and checks that the chain of started activities ends on LoginActivity showing 登录.
 */
package com.qualerix.halfoff;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.qualerix.halfoff.ui.usersign.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void aNewUserGoesFromTheLauncherToTheLoginPage() {
        AppHarness.startBackend();
        // The permissions are granted before launch, so no permission prompt stops the launcher
        // from moving on to the next screen.
        Activity first = AppRun.launch(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        assertEquals(LoginActivity.class, first.getClass());
        assertTrue(AppHarness.screenText(first).contains("登录"));
    }
}
