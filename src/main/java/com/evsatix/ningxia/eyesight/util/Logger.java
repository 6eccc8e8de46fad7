/*
 * Writes debug, info and error lines to logcat. All of them are gated by one static switch, which
 * starts on and is shared by every caller.
 */
package com.evsatix.ningxia.eyesight.util;

import android.util.Log;

public class Logger {
    private static final String TAG = "eyesight";
    private static boolean enabled = true;

    public static void setEnabled(boolean enabled) {
        Logger.enabled = enabled;
    }

    public static void log(String message) {
        if (enabled) {
            Log.d(TAG, message);
        }
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (enabled) {
            Log.i(tag, message);
        }
    }

    public static void info(String message) {
        info(TAG, message);
    }

    public static void error(String message) {
        if (enabled) {
            // String.valueOf turns a null message into the text "null".
            Log.e(TAG, String.valueOf(message));
        }
    }

    /** Logcat cuts long lines, so long text goes out in pieces. */
    public static void logLong(String tag, String message) {
        // The pieces are at most 3000 characters: a 7000-character message goes out as 3000, 3000
        // and 1000, and an empty one logs nothing. Each piece goes through debug, so the switch
        // still applies.
        for (int i = 0; i < message.length(); i += 3000) {
            debug(tag, message.substring(i, Math.min(message.length(), i + 3000)));
        }
    }
}
