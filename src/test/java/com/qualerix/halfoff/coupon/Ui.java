package com.qualerix.halfoff.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerix.halfoff.AppHarness;
import com.qualerix.halfoff.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** What the coupon tests do on screen: start a page, find and tap what shows a text, read dialogs. */
final class Ui {

    private Ui() {
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity the intent names, lets it load and returns it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            AppHarness.settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat answers the app's payment request through WXPayEntryActivity, as once the user has paid or backed out. */
    static void weChatPayAnswers(int errCode, String orderId) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx-prepay-" + orderId;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        start(new Intent(app(), WXPayEntryActivity.class).putExtras(extras));
    }

    /** The device stands in the seeded Shenzhen shops' district, with location granted. */
    static void locateInShenzhen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5333);
        here.setLongitude(113.9304);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    /** The dialog shown last that is still showing, or null. */
    static Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    static String dialogText() {
        Dialog d = dialog();
        return d == null ? "" : text(d.getWindow().getDecorView());
    }

    /** The visible texts under root, one a line. */
    static String text(View root) {
        return AppHarness.viewText(root);
    }

    /** Taps the index-th visible view showing exactly text (or its nearest clickable parent), then lets the app work. */
    static void tap(View root, String text, int index) {
        View found = find(root, text, new int[]{index});
        if (found == null) {
            throw new AssertionError("no \"" + text + "\" #" + index + " on screen:\n" + text(root));
        }
        View target = found;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : found).performClick();
        AppHarness.settle();
    }

    static void tap(Activity activity, String text, int index) {
        tap(activity.getWindow().getDecorView(), text, index);
    }

    static void tap(Activity activity, String text) {
        tap(activity, text, 0);
    }

    /** Waits until the dialog on top shows text. */
    static void waitForDialog(String text) {
        AppHarness.waitUntil(() -> dialogText().contains(text));
    }

    /** Taps text in the dialog on top, once it shows it. */
    static void tapInDialog(String text) {
        waitForDialog(text);
        Dialog d = dialog();
        if (d == null) {
            throw new AssertionError("no dialog showing to tap \"" + text + "\"");
        }
        tap(d.getWindow().getDecorView(), text, 0);
    }

    private static View find(View view, String text, int[] left) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim()) && left[0]-- == 0) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, left);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
