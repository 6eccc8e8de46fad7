package com.evsatix.ningxia.eyesight;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.evsatix.ningxia.eyesight.util.PrefsUtil;

import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Starts the backend stand-in for a test and points the app's fixed addresses at it. */
public class Harness {

    public static BackendServer startBackend() throws Exception {
        // a device has an ANDROID_ID; Robolectric's starts empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        BackendServer server = BackendServer.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** Stores an account as a past login would; the first request then fetches app id, token and jwt itself. */
    public static void loggedInAs(String phone, String password, String customerId) {
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtil.putString2(context, "phone_number", phone);
        PrefsUtil.putString2(context, "wpKsd", password);
        PrefsUtil.putString2(context, "customer_id", customerId);
    }
}
