package com.qualerix.halfoff.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** What a person does on a screen in these tests: tap, type, follow to the next screen. */
final class Ui {

    private Ui() {
    }

    /** Taps the view as a person would, after a pause long enough for the app's double-tap guards. */
    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        if (!view.performClick()) {
            throw new AssertionError("nothing answers a tap on " + view);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Whether the field hides what is typed, as a password field does. */
    static boolean masked(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The permissions the start screen asks for, granted as a person would. */
    static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    /** Opens the main page on its "我的" tab, the permissions granted. */
    static Activity openMePage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        Activity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tapText(main, "我的");
        return main;
    }

    /** Waits until the activity has started another one and opens it. */
    static Activity next(Activity from) {
        return open(nextIntent(from));
    }

    static Intent nextIntent(Activity from) {
        Intent[] next = new Intent[1];
        AppHarness.waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the shown text view with the text, e.g. a tab. */
    static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("no " + text + " on " + activity.getClass().getSimpleName());
        }
        // A label inside a clickable row: the row takes the tap.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
        AppHarness.settle();
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            AppHarness.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for a toast with the text. */
    static void waitForToast(String text) {
        AppHarness.waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** Taps the button of the latest dialog that shows the text. */
    static void tapDialogButton(String text) {
        AppHarness.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(find(dialog.getWindow().getDecorView(), text));
        AppHarness.settle();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
