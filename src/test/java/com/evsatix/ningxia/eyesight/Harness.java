/*
 * Helpers shared by the Robolectric tests: they start the HTTP server the app talks to, store
 * login data, and run the main looper while requests answer on other threads. startBackend and
 * fakeBackend both write the backend.url system property, so the later call decides where requests
 * go. Either one must run before a screen sends a request. The caller stops the returned server.
 */
package com.evsatix.ningxia.eyesight;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.evsatix.ningxia.eyesight.util.PrefsUtil;
import com.evsatix.ningxia.eyesight.util.SignatureUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonElement;

import backend.BackendServer;

/** Starts the backend stand-in for a test and points the app's fixed addresses at it. */
public class Harness {

    public static BackendServer startBackend() throws Exception {
        // a device has an ANDROID_ID; Robolectric's starts empty
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "test-device");
        // Port 0 lets the system pick a free port, which server.port() then reports.
        BackendServer server = BackendServer.start(0);
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /** A server on this machine answering each request with the body given for its path, for answers the stand-in never gives; the app's addresses point at it. */
    public static HttpServer fakeBackend(Function<String, String> answer) throws IOException {
        // Port 0 again picks a free port, and a backlog of 0 uses the system default.
        HttpServer fake = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One root context catches every path; the reply depends on the path alone and is always
        // status 200.
        fake.createContext("/", exchange -> {
            byte[] body = answer.apply(exchange.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, which differs from the string length for Chinese
            // text at three bytes per character.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        fake.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + fake.getAddress().getPort());
        return fake;
    }

    /** Rotates one of the open screens: Android saves its state and builds it anew. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T rotate(List<? extends ActivityController<?>> open, T screen) {
        // Matched by identity; recreate saves state, builds a new instance and leaves it in the
        // controller, which is then returned.
        for (ActivityController<?> controller : open) {
            if (controller.get() == screen) {
                return (T) controller.recreate().get();
            }
        }
        throw new AssertionError("not open");
    }

    /** Runs the main looper until the condition holds (requests answer on other threads), at most 30 s. */
    public static void waitFor(BooleanSupplier condition) {
        // Wall-clock deadline; with 20 ms sleeps, a reply that lands after 200 ms is seen in about
        // ten rounds.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Runs callbacks posted to the main thread before the check, so waitFor(() -> true)
            // just drains the looper once.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test.
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /** The SMS code the stand-in last sent under the key (a phone; "parent:", "account:" or "wx:" and the login for WXEntryActivity's), as a person reads it off the phone. */
    public static String smsCode(BackendServer server, String key) {
        // Holds the store's monitor while walking the table, which excludes only code that locks
        // the same object.
        synchronized (server.store()) {
            // Returns the first match in table order, or null when nothing was stored under key.
            for (JsonElement e : server.store().table("smsCodes")) {
                if (e.getAsJsonObject().get("key").getAsString().equals(key)) {
                    return e.getAsJsonObject().get("code").getAsString();
                }
            }
        }
        return null;
    }

    /** Stores an account as a past login would; the first request then fetches app id, token and jwt itself. */
    public static void loggedInAs(String phone, String password, String customerId) {
        Context context = RuntimeEnvironment.getApplication();
        PrefsUtil.putString(context, "phone_number", phone);
        // The password is stored encoded by SignatureUtil.encodePassword, under the key wpKsd.
        PrefsUtil.putString(context, "wpKsd", SignatureUtil.encodePassword(password));
        PrefsUtil.putString(context, "customer_id", customerId);
    }
}
