package com.qualerix.halfoff;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualerix.backendstub.BackendStub;
import com.qualerix.businessmodel.http.ApiModule;
import com.qualerix.businessmodel.http.ttwz.entity.UserAccess;
import com.qualerix.businessmodel.preferences.TtwzAccountPreference;
import com.qualerix.businessmodel.preferences.TtwzCitySearchPreference;
import com.qualerix.businessmodel.preferences.TtwzLocationPreference;
import com.qualerix.businessmodel.preferences.TtwzSearchHisPreference;
import com.qualerix.businessmodel.preferences.TtwzUserPreference;
import com.qualerix.businessmodel.preferences.TtwzWelcomePreference;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the run command share: a fresh backend stand-in that the app is pointed at,
 * waiting for the app's io work and main looper, and reading what a screen shows.
 */
public final class AppHarness {

    private AppHarness() {
    }

    /**
     * Starts a backend stand-in with its seeded state and points the app at it. The app reads the
     * setting when its API managers are first built, after the Application has been created.
     */
    public static BackendStub startBackend() {
        forgetPreferenceSingletons();
        BackendStub backend = new BackendStub();
        try {
            System.setProperty(ApiModule.BACKEND_SETTING, backend.start());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return backend;
    }

    /**
     * The preference singletons keep what they read from the last test's Application; dropping
     * them makes each test start like a new install.
     */
    private static void forgetPreferenceSingletons() {
        for (Class<?> type : new Class<?>[]{TtwzAccountPreference.class, TtwzUserPreference.class,
                TtwzSearchHisPreference.class, TtwzCitySearchPreference.class,
                TtwzLocationPreference.class, TtwzWelcomePreference.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    try {
                        field.setAccessible(true);
                        field.set(null, null);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }

    /**
     * Signs in through the app's own login manager and stores the account as the login page does,
     * for tests of screens that need an account.
     */
    public static void signIn(String phone, String pwd) {
        UserAccess access = AppContext.getInstance().getAppComponent().getLogTtwzApiManager()
                .phoneLoginRequest(phone, pwd).blockingFirst();
        TtwzAccountPreference account = AppContext.getInstance().getAppComponent().getTtwzAccountPreference();
        account.setuId(access.getUid());
        account.setTtwzToken(access.getToken());
        account.setExpireDate(access.getExpireDate());
        account.setPhone(phone);
        account.setPwd(pwd);
        account.save();
    }

    /** Runs the main looper until done holds, giving io threads time; fails after ten seconds. */
    public static void waitUntil(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets pending io work finish and the main looper run what it posted, for about a second. */
    public static void settle() {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the visible text views of the activity's window, one a line. */
    public static String screenText(Activity activity) {
        return viewText(activity.getWindow().getDecorView());
    }

    /** The texts of the visible text views under view, one a line. */
    public static String viewText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.append(text.toString().trim()).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
