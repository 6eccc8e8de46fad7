/*
 * Runs the app's start by hand instead of checking it: starts the backend server, launches
 * SplashActivity with a MAIN Intent, then keeps following whatever screen the current one starts,
 * printing each screen and its fragments, until a screen starts none.
 */
package com.evsatix.ningxia.eyesight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evsatix.ningxia.eyesight.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.BackendServer;

/**
 * The start (see README): the backend stand-in, then SplashActivity launched as Android launches it,
 * following each screen it starts and printing the screens it reaches. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendServer server = Harness.startBackend();
        System.out.println("Backend stand-in on 127.0.0.1:" + server.port());
        Activity activity = Robolectric.buildActivity(SplashActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        while (activity != null) {
            // Idles the main looper for two simulated seconds, so timed work such as the splash
            // pause runs before the next screen is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            // Every screen reached must be a FragmentActivity, or this cast fails.
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("  showing: " + fragment.getClass().getSimpleName());
            }
            Intent next = shadowOf(activity).getNextStartedActivity();
            // The next screen is built by reflection from the Intent's class name and set up with
            // that same Intent.
            activity = next == null ? null
                    : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        server.stop();
    }
}
