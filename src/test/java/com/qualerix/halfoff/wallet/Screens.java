package com.qualerix.halfoff.wallet;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.TextView;

import com.qualerix.android.libcommon.widget.PasswordInputView;
import com.qualerix.android.libcommon.widget.commonrefresh.SwipeRefreshAdapterView;
import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.AppRun;
import com.qualerix.halfoff.R;
import com.qualerix.halfoff.ui.couponpage.fragment.WaitReceiveCouponPageFragment;
import com.qualerix.halfoff.ui.mainpage.activity.MainActivity;
import com.qualerix.halfoff.ui.share.activity.AppShareActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** How the wallet tests move through the app: sign in, open screens, tap, type, pull and scroll. */
final class Screens {

    private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

    private Screens() {
    }

    /**
     * Signs in with a seeded account (unless phone is null: signed in already) and starts the app
     * from its launcher; returns the main page.
     */
    static MainActivity signedInMain(String phone, String pwd) {
        if (phone != null) {
            AppHarness.signIn(phone, pwd);
        }
        Activity first = AppRun.launch(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        assertEquals(MainActivity.class, first.getClass());
        return (MainActivity) first;
    }

    /** Switches the main page to the tab at the given index of its bottom bar. */
    static void tab(MainActivity main, int index) {
        ViewGroup tabBar = main.findViewById(R.id.ll_main_tab_bar);
        tap(tabBar.getChildAt(index));
    }

    /** Switches the main page to its "我的" tab and taps the entry with the given id there. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openFromMe(MainActivity main, int entryId) {
        tab(main, 3);
        View entry = main.findViewById(entryId);
        assertNotNull(entry);
        tap(entry);
        return (T) next(main);
    }

    /**
     * Starts the activity that the given one asked for last, as the system would: the given one
     * is paused and stopped beneath it.
     */
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        ActivityController<? extends Activity> below = CONTROLLERS.get(from);
        if (below != null) {
            below.pause().stop();
        }
        return start(intent);
    }

    /** Starts the activity with the intent, as a screen of the app asking for it would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            CONTROLLERS.put(controller.get(), controller);
            AppHarness.settle();
            return (T) controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user is back on the given activity (the one above it has finished): it restarts. */
    static void backTo(Activity activity) {
        CONTROLLERS.get(activity).restart().resume();
        AppHarness.settle();
    }

    /** A tap some time after the last one, so the screens' double-tap guards let it through. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        view.performClick();
        AppHarness.settle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end, as a user's fling would, which asks for the next page. */
    static void scrollToEnd(RecyclerView list) {
        list.scrollBy(0, 100000);
        AppHarness.settle();
    }

    /**
     * Scrolls the list back to its top, then drags it down and lets go: pull-to-refresh. The
     * layout asks for the refresh when its spinner's animation ends, which a device reports to
     * the spinner view (View.onAnimationEnd); Robolectric runs the animation but reports its end
     * only to the animation's own listener (robolectric issue 5375), so that listener passes the
     * end on to the view as the device would.
     */
    static void pullDown(SwipeRefreshAdapterView<RecyclerView> view) {
        view.getScrollView().scrollBy(0, -100000);
        AppHarness.settle();
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 1000; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, x, 1000, 0));
        final View spinner = view.getChildAt(view.getChildAt(0) == view.getScrollView() ? 1 : 0);
        Animation animation = spinner.getAnimation();
        assertNotNull("the pull did not start a refresh", animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
            }

            @Override
            public void onAnimationEnd(Animation a) {
                try {
                    Method end = View.class.getDeclaredMethod("onAnimationEnd");
                    end.setAccessible(true);
                    end.invoke(spinner);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            public void onAnimationRepeat(Animation a) {
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppHarness.settle();
    }

    /** Types the code into the check-code dialog on screen and confirms it. */
    static void enterCode(String code) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no code dialog", dialog);
        PasswordInputView input = dialog.findViewById(R.id.input_view);
        assertNotNull("no code dialog", input);
        type(input, code);
        tap(dialog.findViewById(R.id.btn_submit));
    }

    /** Confirms the options picker on screen as it opens: its first province and city. */
    static void confirmPicker() {
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The showing dialog whose window holds the given text, or null. */
    static Dialog dialogWith(String text) {
        Dialog found = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && windowText(dialog).contains(text)) {
                found = dialog;
            }
        }
        return found;
    }

    static String windowText(Dialog dialog) {
        return viewText(dialog.getWindow().getDecorView());
    }

    /** The texts of the visible text views in the view, one a line. */
    static String viewText(View view) {
        return AppHarness.viewText(view);
    }

    /** The visible view of the activity whose own text is the given one. */
    static View viewWithText(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        assertNotNull("nothing shows " + text, found);
        return found;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the given text. */
    static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (viewText(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row showing " + text + " in " + viewText(list));
    }

    /**
     * Signs in the seeded member and opens the share page as the coupon page's "分享得5折券" row
     * does; returns once the user's reward type (which the shares send) has loaded and its tip shows.
     */
    static AppShareActivity shareFromCouponPage() {
        MainActivity main = signedInMain("13800000002", "654321");
        tab(main, 1);
        WaitReceiveCouponPageFragment toReceive = fragment(main, WaitReceiveCouponPageFragment.class);
        RecyclerView coupons = toReceive.getView().findViewById(R.id.rec_coupon);
        AppHarness.waitUntil(() -> viewText(coupons).contains("分享得5折券"));
        tap(rowWithText(coupons, "分享得5折券").findViewById(R.id.btn));
        AppShareActivity share = next(main);
        AppHarness.waitUntil(() -> share.findViewById(R.id.tv_share_tip).getVisibility() == View.VISIBLE);
        return share;
    }

    /** The fragment of the given type that the activity shows, also inside other fragments. */
    static <F extends Fragment> F fragment(FragmentActivity activity, Class<F> type) {
        F found = find(activity.getSupportFragmentManager(), type);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    private static <F extends Fragment> F find(FragmentManager manager, Class<F> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            F inner = find(f.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }
}
