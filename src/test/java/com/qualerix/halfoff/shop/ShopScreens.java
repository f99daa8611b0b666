package com.qualerix.halfoff.shop;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.shop.activity.ShopDtlActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Steps the shop tests share: getting from the app's start to a shop, and finding what a user sees. */
final class ShopScreens {

    static final String NANSHAN = "半价小馆(南山店)";
    static final String FUTIAN = "半价小馆(福田店)";

    private ShopScreens() {
    }

    /** The phone reports a GPS fix about 0.6 km from the Nanshan branch. */
    static void standNearNanshan() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.93);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Launches the app from the home screen with the permissions it asks for granted. */
    static Activity launch() {
        return AppRun.launch(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Launches the app and skips the login page, as a guest does; returns the main page. */
    static Activity launchAsGuest() {
        Activity login = launch();
        tap(login, "跳过");
        return follow(login, MainActivity.class);
    }

    /** Taps the shop of that name in the home page's shop list and opens the page it starts. */
    static ShopDtlActivity openShopFromHome(Activity main, String branchName) {
        RecyclerView shops = main.findViewById(R.id.rcl_shops);
        View row = null;
        for (int i = 0; i < shops.getChildCount() && row == null; i++) {
            if (viewWithText(shops.getChildAt(i), branchName) != null) {
                row = shops.getChildAt(i);
            }
        }
        assertNotNull("no " + branchName + " on the home page", row);
        row.performClick();
        return follow(main, ShopDtlActivity.class);
    }

    /** Starts the activity the given one asked for, which must be of the given type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        AppHarness.settle();
        return activity;
    }

    /** Lets time pass on the main looper (animations, delays, the screens' fast-click guard). */
    static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        AppHarness.settle();
    }

    /** The first shown text view under root whose text is exactly this, or null. */
    static TextView viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown texts under a window's view (a dialog's), one a line. */
    static String textOf(View view) {
        return AppHarness.viewText(view);
    }

    /** Taps the shown text: the touch lands on the text or on the clickable view holding it. */
    static void tap(Activity activity, String text) {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View window, String text) {
        View view = viewWithText(window, text);
        assertNotNull("no " + text + " on screen", view);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        AppHarness.settle();
    }
}
