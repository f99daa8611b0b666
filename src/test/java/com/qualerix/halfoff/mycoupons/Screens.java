package com.qualerix.halfoff.mycoupons;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.fragment.OwnedCouponPageFragment;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Ways through the app's screens that the tests of this package share. */
final class Screens {

    private Screens() {
    }

    /** Signs in, starts the app from its launcher and opens the bottom tab at index (1 券包, 2 订单). */
    static FragmentActivity mainTab(String phone, String pwd, int index) {
        AppHarness.signIn(phone, pwd);
        return openTab((FragmentActivity) launch(), index);
    }

    /** Starts the app signed out, skips the login page and opens the bottom tab at index. */
    static FragmentActivity mainTabSignedOut(int index) {
        Activity login = launch();
        login.findViewById(R.id.btn_log_skip).performClick();
        return openTab((FragmentActivity) next(login, MainActivity.class), index);
    }

    private static Activity launch() {
        return AppRun.launch(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Taps the main page's bottom tab at index. */
    static FragmentActivity openTab(FragmentActivity main, int index) {
        ((ViewGroup) main.findViewById(R.id.ll_main_tab_bar)).getChildAt(index).performClick();
        AppHarness.settle();
        return main;
    }

    /** The fragment of this type among the pages of the main page's tabs. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T page(FragmentActivity main, Class<T> type) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : tab.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f)) {
                    return (T) f;
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The list of the coupon tab's page 已拥有. */
    static RecyclerView ownedList(FragmentActivity main) {
        return list(page(main, OwnedCouponPageFragment.class).getView(), R.id.rec_coupon);
    }

    static RecyclerView list(View root, int id) {
        RecyclerView list = (RecyclerView) root.findViewById(id);
        assertNotNull(list);
        return list;
    }

    /** Waits until the list holds a row whose text contains text, and returns that row. */
    static View row(final RecyclerView list, final String text) {
        final View[] found = new View[1];
        AppHarness.waitUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (text(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The texts of the visible text views under view, one a line. */
    static String text(View view) {
        return AppHarness.viewText(view);
    }

    /** Taps the view with this id inside row, then lets the app settle and half a second pass. */
    static void tap(View row, int id) {
        View target = row.getId() == id ? row : row.findViewById(id);
        assertNotNull("no view " + id, target);
        target.performClick();
        AppHarness.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Taps the view under root that shows exactly this text, then lets the app settle. */
    static void tapText(View root, String text) {
        View found = find(root, text);
        assertNotNull("nothing shows " + text, found);
        tap(found, found.getId());
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The activity that from started last, of this type, created and resumed. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        AppHarness.settle();
        return activity;
    }

    /** Waits until the activity shows the dialog fragment with this tag, and returns its text. */
    static String dialogFragmentText(FragmentActivity activity, String tag) {
        return text(dialogFragmentView(activity, tag));
    }

    /** Waits until the activity shows the dialog fragment with this tag, and returns its window's view. */
    static View dialogFragmentView(final FragmentActivity activity, final String tag) {
        AppHarness.waitUntil(() -> {
            for (Fragment f : allFragments(activity.getSupportFragmentManager())) {
                if (tag.equals(f.getTag()) && f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        && ((DialogFragment) f).getDialog().isShowing()) {
                    return true;
                }
            }
            return false;
        });
        for (Fragment f : allFragments(activity.getSupportFragmentManager())) {
            if (tag.equals(f.getTag())) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError();
    }

    private static java.util.List<Fragment> allFragments(FragmentManager fm) {
        java.util.List<Fragment> all = new java.util.ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            all.add(f);
            all.addAll(allFragments(f.getChildFragmentManager()));
        }
        return all;
    }

    /** Waits until the latest dialog is showing and its text contains text. */
    static Dialog dialogWith(final String text) {
        AppHarness.waitUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && text(d.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }
}
