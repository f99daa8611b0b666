package com.qualerix.halfoff;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command (see README): starts the backend stand-in, launches the app's launcher activity
 * under Robolectric, follows it to the screen it opens, and prints what that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    /**
     * Launches the launcher activity as the home screen would, with the given permissions already
     * granted, and returns the activity it leads to once it has settled.
     */
    public static Activity launch(String... grantedPermissions) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(grantedPermissions);
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        for (int hops = 0; hops < 3; hops++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            AppHarness.settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            activity = start(next);
        }
        AppHarness.settle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void run() {
        System.out.println("backend stand-in at " + AppHarness.startBackend().url());
        Activity screen = launch(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_PHONE_STATE);
        System.out.println("== " + screen.getClass().getSimpleName() + " ==");
        System.out.print(AppHarness.screenText(screen));
    }
}
