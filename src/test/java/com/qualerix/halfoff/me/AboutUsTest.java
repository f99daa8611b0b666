/*
 * Opens 关于我们 from the me tab and checks the version and the update check. The check made on
 * opening shows its result on the page, while tapping the check shows it in a toast.
 */
package com.qualerix.halfoff.me;

import android.app.Activity;

import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.aboutus.activity.AboutUsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.qualerix.halfoff.me.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Test
    public void aboutUsShowsTheVersionAndChecksForAnUpdateOnRequest() {
        AppHarness.startBackend();
        Activity main = Screens.launchSignedIn("13800000001", "123456");
        Screens.openMeTab(main);
        tap(main.findViewById(R.id.ser_about_us));
        AboutUsActivity about = Screens.follow(main, AboutUsActivity.class);
        Screens.waitForText(about, "已是最新版本");
        Screens.waitForText(about, "当前版本 V1.1.0");
        // No toast has appeared in this test yet, so the check made on opening reported only on
        // the page.
        assertNull("opening checks quietly", ShadowToast.getTextOfLatestToast());

        tap(about.findViewById(R.id.ll_check_update));
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
