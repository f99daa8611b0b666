package com.qualerix.halfoff.me;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.qualerix.android.libcommon.dialog.simplealertdialog.SimpleAlertDialog;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the me page and the pages it leads to do over and over, as a user would. */
final class Screens {

    private Screens() {
    }

    /** Starts the app from the launcher with the account signed in and returns the main screen. */
    static Activity launchSignedIn(String phone, String pwd) {
        AppHarness.signIn(phone, pwd);
        return launch();
    }

    static Activity launch() {
        return AppRun.launch(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Taps the "我的" tab of the main screen's bottom bar. */
    static void openMeTab(Activity main) {
        tap(((ViewGroup) main.findViewById(R.id.ll_main_tab_bar)).getChildAt(3));
    }

    static void openHomeTab(Activity main) {
        tap(((ViewGroup) main.findViewById(R.id.ll_main_tab_bar)).getChildAt(0));
    }

    /**
     * Taps a view the way a person does, not faster than the screens' double-tap guard (400 ms)
     * lets through, and lets the answer come in.
     */
    static void tap(View view) {
        try {
            Thread.sleep(420);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        view.performClick();
        settle();
    }

    /**
     * Lets pending io work finish and the main looper run what it posted, for about a second,
     * moving its clock on frame by frame: unlike AppHarness.settle this also works while the
     * choreographer is paused.
     */
    static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Starts the activity the screen asked for and returns it, once it has settled. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("started " + next.getComponent().getClassName() + ", not " + expected.getName());
        }
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return activity;
    }

    /** Waits until the activity's screen shows the text. */
    static void waitForText(final Activity activity, final String text) {
        try {
            framesUntil(() -> AppHarness.screenText(activity).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" on the screen:\n" + AppHarness.screenText(activity)
                    + "latest toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The name of the activity the screen asked for last, or null. */
    static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Presses the first button of the alert dialog the activity shows. */
    static void confirmDialog(FragmentActivity activity) {
        dialogButton(activity, R.id.btn_submit);
    }

    static SimpleAlertDialog shownDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleAlertDialog && ((SimpleAlertDialog) f).isShowing()) {
                return (SimpleAlertDialog) f;
            }
        }
        return null;
    }

    private static void dialogButton(FragmentActivity activity, int id) {
        SimpleAlertDialog dialog = shownDialog(activity);
        assertNotNull("no dialog shown", dialog);
        tap(dialog.getDialog().findViewById(id));
    }

    /**
     * Turns the wheels of the region picker on screen to the named province, city and district
     * and presses "确定".
     */
    static void pickRegion(String... names) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no picker shown", dialog);
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < names.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(names[i]);
            assertTrue(names[i] + " is not offered", index >= 0);
            int old = wheel.getValue();
            wheel.setValue(index);
            // What turning the wheel reports.
            NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
            if (listener != null) {
                listener.onValueChange(wheel, old, index);
            }
        }
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void collectWheels(View view, List<NumberPicker> into) {
        if (view instanceof NumberPicker) {
            into.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWheels(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }

    /** Types the text into the field, as the keyboard would. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lets the main looper's clock run on, for what the screens post with a delay. */
    static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Moves the main looper's clock on frame by frame until done holds, giving io threads time. */
    static void framesUntil(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean shown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
