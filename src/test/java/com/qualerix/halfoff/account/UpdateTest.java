/*
 * Robolectric tests for update offers and APK downloads. The backend stub publishes a version,
 * optional or forced, above the app's V1.1.0. A start then shows UpdateTipActivity, or
 * AboutUsActivity shows the new version. Accepting the tip and confirming the dialog starts
 * DownloadProgressActivity, opened here with DownloadService bound by hand. The tests check the
 * progress, the saved file, the failure view and the buttons for each mode. A declined optional
 * update leads straight to the main page at the next start.
 */
package com.qualerix.halfoff.account;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.qualerix.backendstub.BackendStub;
import com.qualerix.halfoff.AppConfig;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.aboutus.DownloadService;
import com.qualerix.halfoff.ui.aboutus.activity.AboutUsActivity;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.update.activity.DownloadProgressActivity;
import com.qualerix.halfoff.ui.update.activity.UpdateTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void aNewerVersionIsOfferedAtStartAndDownloadedWithProgress() throws Exception {
        BackendStub backend = AppHarness.startBackend();
        // false marks the update optional; aForcedUpdateCannotBeDeclined passes true.
        backend.publishVersion("1.2.0", false);
        AppHarness.signIn("13800000001", "123456");
        // The tip screen comes first at start, ahead of the main page.
        Activity tip = AppRun.launch(Ui.PERMISSIONS);
        assertEquals(UpdateTipActivity.class, tip.getClass());
        assertTrue(Ui.text(tip, R.id.tv_required_flow).startsWith("(本次更新需要流量"));

        Ui.tap(tip, R.id.btn_update);
        Ui.tapDialogButton("升级");
        // The next intent is the download screen, which needs a bound DownloadService to work.
        Activity download = openWithDownloadService(Ui.nextIntent(tip));

        Ui.waitForToast("下载完成");
        assertTrue(download.isFinishing());
        // The bar is only required to reach 90 by the time the download finishes, not exactly 100.
        assertTrue(((NumberProgressBar) download.findViewById(R.id.progress)).getProgress() >= 90);
        File saved = new File(AppConfig.DEFAULT_SAVE_FILE_PATH + "ttwz.apk");
        // The same APK is fetched again from the stub, and the saved file must match it byte for
        // byte.
        try (InputStream served = new URL(backend.url() + BackendStub.APK_PATH).openStream()) {
            assertArrayEquals(readAll(served), Files.readAllBytes(saved.toPath()));
        }
    }

    @Test
    public void aFailedDownloadOffersARetry() {
        BackendStub backend = AppHarness.startBackend();
        backend.publishVersion("1.2.0", false);
        Activity tip = AppRun.launch(Ui.PERMISSIONS);
        Ui.tap(tip, R.id.btn_update);
        Ui.tapDialogButton("升级");
        // The intent is taken before the stub stops, so only the download itself fails.
        Intent next = Ui.nextIntent(tip);
        backend.stop();

        Activity download = openWithDownloadService(next);

        Ui.waitForToast("下载失败");
        assertEquals("下载失败，请重试", Ui.text(download, R.id.tv_failure_content));
        // The failure view shows the retry message and its buttons.
        assertEquals(View.VISIBLE, download.findViewById(R.id.ll_fail_buttons).getVisibility());
    }

    @Test
    public void aDeclinedUpdateIsNotOfferedAgainAtTheNextStart() {
        BackendStub backend = AppHarness.startBackend();
        backend.publishVersion("1.2.0", false);
        AppHarness.signIn("13800000001", "123456");
        Activity tip = AppRun.launch(Ui.PERMISSIONS);
        Ui.tap(tip, R.id.btn_cancel);
        assertTrue(tip.isFinishing());

        // The version is still published, yet the second start goes to the main page because the
        // tip was declined.
        assertEquals(MainActivity.class, AppRun.launch(Ui.PERMISSIONS).getClass());
    }

    @Test
    public void theBackKeyClosesAnOptionalUpdateTip() {
        BackendStub backend = AppHarness.startBackend();
        backend.publishVersion("1.2.0", false);
        Activity tip = AppRun.launch(Ui.PERMISSIONS);
        // A down and up pair makes a full back press on the tip.
        tip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        tip.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(tip.isFinishing());
    }

    @Test
    public void aForcedUpdateCannotBeDeclined() {
        BackendStub backend = AppHarness.startBackend();
        backend.publishVersion("1.2.0", true);
        Activity tip = AppRun.launch(Ui.PERMISSIONS);

        assertEquals(View.GONE, tip.findViewById(R.id.ll_no_force_buttons).getVisibility());
        assertEquals(View.VISIBLE, tip.findViewById(R.id.btn_force_update).getVisibility());
        // Returning true means the back key was consumed, so a forced tip stays open.
        assertTrue(tip.onKeyUp(android.view.KeyEvent.KEYCODE_BACK, null));

        Ui.tap(tip, R.id.btn_force_update);
        Ui.tapDialogButton("升级");
        Activity download = openWithDownloadService(Ui.nextIntent(tip));
        // In forced mode the download screen shows its force-cancel button and hides the failure
        // buttons.
        assertTrue(download.findViewById(R.id.btn_force_cancel).isShown());
        assertFalse(download.findViewById(R.id.ll_fail_buttons).isShown());
    }

    @Test
    public void aboutUsChecksTheVersionAndOffersTheUpdate() {
        BackendStub backend = AppHarness.startBackend();
        backend.publishVersion("1.2.0", false);
        Activity about = openAboutUsFromTheMePage();
        // About us checks the version by itself on opening but opens the tip only when the check
        // row is tapped.
        assertEquals("发现新版本 V1.2.0", Ui.text(about, R.id.tv_update_status));
        assertNull(shadowOf(about).peekNextStartedActivity());

        Ui.tap(about, R.id.ll_check_update);

        assertEquals(UpdateTipActivity.class, Ui.next(about).getClass());
    }

    @Test
    public void aboutUsSaysTheAppIsUpToDate() {
        AppHarness.startBackend();
        Activity about = openAboutUsFromTheMePage();
        assertEquals("当前版本 V1.1.0", Ui.text(about, R.id.tv_version_name));
        assertEquals("已是最新版本", Ui.text(about, R.id.tv_update_status));

        Ui.tap(about, R.id.ll_check_update);

        Ui.waitForToast("当前已是最新版本");
        // When the app is up to date, the tap gives only a toast.
        assertNull(shadowOf(about).getNextStartedActivity());
    }

    private static Activity openAboutUsFromTheMePage() {
        Activity main = Ui.openMePage();
        Ui.tap(main, R.id.ser_about_us);
        Activity about = Ui.next(main);
        assertEquals(AboutUsActivity.class, about.getClass());
        return about;
    }

    /** The system's part: binding DownloadService hands the app the service's own binder. */
    private static Activity openWithDownloadService(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, DownloadService.class);
        // The service is created so that its binder can be handed out.
        DownloadService service = Robolectric.buildService(DownloadService.class, bind).create().get();
        // Registers the service's binder for the bind intent, so the download screen's bindService
        // connects to this instance.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(app, DownloadService.class), service.onBind(bind));
        return Ui.open(intent);
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // read returns -1 at the end of the stream, which ends the loop. With an 8192-byte buffer
        // it never returns 0 before then.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
