package com.qualerix.halfoff;

import android.app.Activity;
import android.content.Intent;

import com.qualerix.halfoff.ui.splashscreen.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsFromTheLauncher() {
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
        Intent next = Shadows.shadowOf(welcome).getNextStartedActivity();
        System.out.println("NEXT: " + next);
        assertNotNull(next);
    }
}
